package com.example.simpanpinjam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simpanpinjam.R;
import com.example.simpanpinjam.data.ModelSimpananBarangdetail;

import java.util.ArrayList;

/**
 * Adapter that shows each ModelSimpananBarangdetail as a coloured card with no click action.
 */
public class Adapter_SimpananBarangdetail extends RecyclerView.Adapter<Adapter_SimpananBarangdetail.ViewProcessHolder> {

    private static final String TAG = "Adapter_SimpananBarangdetail";

    Context context;
    private ArrayList<ModelSimpananBarangdetail> item;
    /**
     * This constant is not read in this class; it has the same text as the key in
     * Adapter_Simpanandetail.
     */
    public static final String TAG_KD = "kd_simpanandetail";

    public Adapter_SimpananBarangdetail(Context context, ArrayList<ModelSimpananBarangdetail> item) {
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
                .inflate(R.layout.simpananbarangdetaillist, parent, false);
        return new ViewProcessHolder(view);
    }

    // metode untuk memanipulasi data ke dalam viewholder
    // parameter holder : viewholder yang akan diberi nilai data
    // parameter position : posisi item adapter
    @Override
    public void onBindViewHolder(@NonNull ViewProcessHolder holder, int position) {
        ModelSimpananBarangdetail model = item.get(position);
        // getStatus() must not be null, because both the log call and the comparison below use it.
        Log.d(TAG, model.getStatus());
        holder.id.setText(model.getId());
        holder.barang.setText(model.getBarang());
        holder.tanggal.setText(model.getTanggal());
        holder.status.setText(model.getStatus());
        holder.nominal.setText(model.getNominal());

        // Only the exact text ": BAYAR" gives the first colour; every other status, including
        // different spacing or case, gives the second. Both branches set a colour, so recycled
        // cards are reset.
        if (item.get(position).getStatus().equals(": BAYAR")) {
            holder.cd.setBackgroundColor(Color.parseColor("#673AB7"));
        }else{
            holder.cd.setBackgroundColor(Color.parseColor("#ff6c62"));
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
        /**
         * The data field is never set in this adapter.
         */
        ModelSimpananBarangdetail data;

        TextView id, tanggal, barang, nominal, status;
        CardView cd;

        public ViewProcessHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            tanggal = itemView.findViewById(R.id.tanggal);
            barang = itemView.findViewById(R.id.barang);
            nominal = itemView.findViewById(R.id.nominal);
            status = itemView.findViewById(R.id.status);
            // The background card is found under the id latarbelakang in simpananbarangdetaillist.
            cd = itemView.findViewById(R.id.latarbelakang);
        }
    }
}
