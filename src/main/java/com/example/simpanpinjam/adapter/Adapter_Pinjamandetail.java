/*
 * Shows a list of ModelPinjamandetail rows in a RecyclerView, one pinjamandetaillist card per row.
 * onCreateViewHolder inflates a card, ViewProcessHolder looks up its fifteen TextViews and the
 * CardView once, and onBindViewHolder copies each model getter into the matching TextView and
 * colours the card by its status text. The list is kept by reference, so the caller owns it and
 * must notify the adapter when it changes.
 */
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
import com.example.simpanpinjam.data.ModelPinjamandetail;

import java.util.ArrayList;

public class Adapter_Pinjamandetail extends RecyclerView.Adapter<Adapter_Pinjamandetail.ViewProcessHolder> {

    private static final String TAG = "Adapter_Pinjamandetail";

    Context context;
    private ArrayList<ModelPinjamandetail> item;
    public static final String TAG_KD = "kd_pinjamandetail";

    /**
     * No copy is made: item is the caller's list, and every position given to onBindViewHolder
     * indexes straight into it.
     */
    public Adapter_Pinjamandetail(Context context, ArrayList<ModelPinjamandetail> item) {
        this.context = context;
        this.item = item;
    }

    // inisialisasi tampilan yang akan digunakan sebagai viewholder
    // viewholder adalah objek yang yang digunakan untuk menampilkan item data
    // seperti listview yang menggunakan adapter
    @NonNull
    @Override
    public ViewProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the card the RecyclerView's
        // layout params while leaving the adding of the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pinjamandetaillist, parent, false);
        return new ViewProcessHolder(view);
    }

    // metode untuk memanipulasi data ke dalam viewholder
    // parameter holder : viewholder yang akan diberi nilai data
    // parameter position : posisi item adapter
    @Override
    public void onBindViewHolder(@NonNull ViewProcessHolder holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount() - 1, so this get stays in
        // bounds as long as the list matches what the adapter last reported.
        ModelPinjamandetail model = item.get(position);
        Log.d(TAG, model.getSt());
        // Every field is set on every bind, so a recycled card never keeps text from a row it
        // showed before.
        holder.id.setText(model.getId());
        holder.pokok.setText(model.getPokok());
        holder.ta.setText(model.getTa());
        holder.s1.setText(model.getS1());
        holder.s2.setText(model.getS2());
        holder.s3.setText(model.getS3());
        holder.s4.setText(model.getS4());
        holder.pinjaman_usp.setText(model.getPinjaman_usp());
        holder.pinjaman_barang.setText(model.getPinjaman_barang());
        holder.rekening.setText(model.getRekening());
        holder.santunan.setText(model.getSantunan());
        holder.d1.setText(model.getD1());
        holder.d2.setText(model.getD2());
        holder.st.setText(model.getSt());
        holder.tot.setText(model.getTot());
        // The match is exact and case-sensitive: only ": BAYAR" with its leading colon and space
        // gets the first colour, while ": BELUM BAYAR" or "BAYAR" go to the else branch. Both
        // branches set a colour, so a recycled card is always repainted.
        if (item.get(position).getSt().equals(": BAYAR")) {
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
        ModelPinjamandetail data;

        /**
         * Looked up once per holder here, so binding costs only setText calls and no view
         * searches.
         */
        TextView id, pokok, s1, s2, s3, s4, ta, pinjaman_usp, pinjaman_barang, st, rekening, santunan, d1, d2, tot;
        CardView cd;

        public ViewProcessHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            ta = itemView.findViewById(R.id.ta);
            pokok = itemView.findViewById(R.id.pokok);
            s1 = itemView.findViewById(R.id.s1);
            s2 = itemView.findViewById(R.id.s2);
            s3 = itemView.findViewById(R.id.s3);
            s4 = itemView.findViewById(R.id.s4);
            pinjaman_usp = itemView.findViewById(R.id.pinjaman_usp);
            pinjaman_barang = itemView.findViewById(R.id.pinjaman_barang);
            rekening = itemView.findViewById(R.id.rekening);
            santunan = itemView.findViewById(R.id.santunan);
            d1 = itemView.findViewById(R.id.d1);
            d2 = itemView.findViewById(R.id.d2);
            tot = itemView.findViewById(R.id.tot);
            st = itemView.findViewById(R.id.st);
            // latarbelakang is the card whose background onBindViewHolder recolours for each row.
            cd = itemView.findViewById(R.id.latarbelakang);
        }
    }
}
