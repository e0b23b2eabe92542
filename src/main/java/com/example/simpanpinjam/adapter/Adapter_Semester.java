package com.example.simpanpinjam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simpanpinjam.R;
import com.example.simpanpinjam.data.ModelData;

import java.util.ArrayList;

/**
 * Adapter that shows only the name of each ModelData, one row per item, using the semlist layout.
 */
public class Adapter_Semester extends RecyclerView.Adapter<Adapter_Semester.ViewProcessHolder> {

    Context context;
    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    private ArrayList<ModelData> item;

    public Adapter_Semester(Context context, ArrayList<ModelData> item) {
        this.context = context;
        this.item = item;
    }

    // inisialisasi tampilan yang akan digunakan sebagai viewholder
    // viewholder adalah objek yang yang digunakan untuk menampilkan item data
    // seperti listview yang menggunakan adapter
    @NonNull
    @Override
    public ViewProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.semlist, parent, false);
        return new ViewProcessHolder(view);
    }

    // metode untuk memanipulasi data ke dalam viewholder
    // parameter holder : viewholder yang akan diberi nilai data
    // parameter position : posisi item adapter
    @Override
    public void onBindViewHolder(@NonNull ViewProcessHolder holder, int position) {
        // Position is always below getItemCount(), so get() stays in range while the list is
        // unchanged.
        ModelData model = item.get(position);
        holder.nm.setText(model.getNm());
    }

    // jumlah data yang akan ditampilkan ke dalam recyclerview
    @Override
    public int getItemCount() {
        return item.size();
    }

    /*
     viewholder merupakan objek yang digunakan untuk menampilkan item data
     seperti listview
    */
    public class ViewProcessHolder extends RecyclerView.ViewHolder {

        TextView nm;

        public ViewProcessHolder(View itemView) {
            super(itemView);
            nm = itemView.findViewById(R.id.nm);
        }
    }
}
