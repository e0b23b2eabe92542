package com.example.simpanpinjam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simpanpinjam.R;
import com.example.simpanpinjam.data.ModelSPP;

import java.util.ArrayList;

/**
 * Adapter that shows each ModelSPP as one row; the list passed in is kept by reference, not
 * copied.
 */
public class Adapter_SPP extends RecyclerView.Adapter<Adapter_SPP.ViewProcessHolder> {

    private static final String TAG = "Adapter_SPP";

    Context context;
    private ArrayList<ModelSPP> item;


    public Adapter_SPP(Context context, ArrayList<ModelSPP> item) {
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
                .inflate(R.layout.spplist, parent, false);
        return new ViewProcessHolder(view);
    }

    // metode untuk memanipulasi data ke dalam viewholder
    // parameter holder : viewholder yang akan diberi nilai data
    // parameter position : posisi item adapter
    @Override
    public void onBindViewHolder(@NonNull ViewProcessHolder holder, int position) {
        ModelSPP model = item.get(position);
        // getSt() must not be null, because both the log call and the status check below depend on
        // it.
        Log.d(TAG,model.getSt());
        holder.id.setText(model.getId());
        holder.ta.setText(model.getTa());
        holder.ket.setText(model.getKet());
        holder.bi.setText(model.getBi());
        holder.de.setText(model.getDe());
        holder.tot.setText(model.getTot());
        holder.st.setText(model.getSt());
        // Only rows whose status is not exactly "STATUS    : Bayar", with its spaces, get this
        // colour. Paid rows go back to the layout's plain background, so a recycled row keeps no
        // colour of a row it showed earlier.
        if (!item.get(position).getSt().equals("STATUS    : Bayar")) {
            holder.ln.setBackgroundColor(Color.parseColor("#FFAA4A4A"));
        } else {
            holder.ln.setBackground(null);
        }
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

        TextView id,bi,ta,ket,st,tot,de;
        LinearLayout ln;

        public ViewProcessHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            ta = itemView.findViewById(R.id.ta);
            ket = itemView.findViewById(R.id.ket);
            bi = itemView.findViewById(R.id.bi);
            de = itemView.findViewById(R.id.de);
            tot = itemView.findViewById(R.id.tot);
            st = itemView.findViewById(R.id.st);
            ln = itemView.findViewById(R.id.latarbelakang);
        }
    }
}
