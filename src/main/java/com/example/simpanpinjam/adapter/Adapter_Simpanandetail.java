/*
 * Shows ModelSimpanandetail rows as simpanandetaillist cards in a RecyclerView. ViewProcessHolder
 * looks up eleven TextViews and the CardView once per card, and onBindViewHolder fills them from
 * the model at the given position and picks one of three card colours from the status text. The
 * list is the caller's own and is read through item.size() and item.get() on each call.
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
import com.example.simpanpinjam.data.ModelSimpanandetail;

import java.util.ArrayList;

public class Adapter_Simpanandetail extends RecyclerView.Adapter<Adapter_Simpanandetail.ViewProcessHolder> {

    private static final String TAG = "Adapter_Simpanandetail";

    Context context;
    private ArrayList<ModelSimpanandetail> item;
    public static final String TAG_KD = "kd_simpanandetail";

    /**
     * item is stored as given, so the adapter shows whatever that list holds once the caller
     * notifies it of a change.
     */
    public Adapter_Simpanandetail(Context context, ArrayList<ModelSimpanandetail> item) {
        this.context = context;
        this.item = item;
    }

    // inisialisasi tampilan yang akan digunakan sebagai viewholder
    // viewholder adalah objek yang yang digunakan untuk menampilkan item data
    // seperti listview yang menggunakan adapter
    @NonNull
    @Override
    public ViewProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since the
        // RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simpanandetaillist, parent, false);
        return new ViewProcessHolder(view);
    }

    // metode untuk memanipulasi data ke dalam viewholder
    // parameter holder : viewholder yang akan diberi nilai data
    // parameter position : posisi item adapter
    @Override
    public void onBindViewHolder(@NonNull ViewProcessHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so this get is in range while the list
        // matches the adapter's last reported size.
        ModelSimpanandetail model = item.get(position);
        Log.d(TAG, model.getSt());
        // All eleven TextViews are written on every bind, so no text is left over from the row a
        // recycled card showed earlier.
        holder.id.setText(model.getId());
        holder.ta.setText(model.getTa());
        holder.pokok.setText(model.getPokok());
        holder.s1.setText(model.getS1());
        holder.s2.setText(model.getS2());
        holder.s3.setText(model.getS3());
        holder.s4.setText(model.getS4());
        holder.d1.setText(model.getD1());
        holder.d2.setText(model.getD2());
        holder.st.setText(model.getSt());
        holder.tot.setText(model.getTot());

        // Three cases, each matched exactly with case: ": BAYAR" gets the first colour, ": BELUM
        // BAYAR" the second, and any other text, such as an empty status, gets the third.
        // "#FF3AB74B" is the eight-digit form that Color.parseColor reads as alpha then RGB, so
        // its FF makes it fully opaque.
        if (item.get(position).getSt().equals(": BAYAR")) {
            holder.cd.setBackgroundColor(Color.parseColor("#673AB7"));
        }else if(item.get(position).getSt().equals(": BELUM BAYAR")){
            holder.cd.setBackgroundColor(Color.parseColor("#ff6c62"));
        }else{
            holder.cd.setBackgroundColor(Color.parseColor("#FF3AB74B"));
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
        ModelSimpanandetail data;

        /**
         * These are looked up once in the constructor below and reused on each bind.
         */
        TextView id, pokok, s1, s2, s3, s4, ta,  st,  d1, d2, tot;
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
            d1 = itemView.findViewById(R.id.d1);
            d2 = itemView.findViewById(R.id.d2);
            tot = itemView.findViewById(R.id.tot);
            st = itemView.findViewById(R.id.st);
            // latarbelakang is the card whose background colour onBindViewHolder sets for each
            // row.
            cd = itemView.findViewById(R.id.latarbelakang);
        }
    }
}
