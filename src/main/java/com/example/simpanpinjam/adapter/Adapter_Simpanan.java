/*
 * Lists ModelSimpanan rows as simpananlist cards and opens Simpanandetail when a card is tapped.
 * onBindViewHolder fills ten TextViews from the model, colours the card by the exact status text
 * and stores the model in the holder's data field. The click listener, set once per holder, reads
 * that field at tap time and passes its getKd_pinjaman() value under the TAG_KD key. A card can
 * only be tapped after it is bound, so data is set by then.
 */
package com.example.simpanpinjam.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.simpanpinjam.activity.Simpanandetail;
import com.example.simpanpinjam.data.ModelSimpanan;

import java.util.ArrayList;

public class Adapter_Simpanan extends RecyclerView.Adapter<Adapter_Simpanan.ViewProcessHolder> {

    private static final String TAG = "Adapter_Simpanan";

    Context context;
    private ArrayList<ModelSimpanan> item;
    /**
     * Extra key for the opened activity; Adapter_SimpananBarang uses the same string, so both
     * detail screens read the same key name.
     */
    public static final String TAG_KD = "kd_simpanan";

    /**
     * context is the one the click listener starts activities from, and item is kept by reference,
     * so the caller's later changes appear once the adapter is notified.
     */
    public Adapter_Simpanan(Context context, ArrayList<ModelSimpanan> item) {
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
                .inflate(R.layout.simpananlist, parent, false);
        return new ViewProcessHolder(view);
    }

    // metode untuk memanipulasi data ke dalam viewholder
    // parameter holder : viewholder yang akan diberi nilai data
    // parameter position : posisi item adapter
    @Override
    public void onBindViewHolder(@NonNull ViewProcessHolder holder, int position) {
        ModelSimpanan model = item.get(position);
        Log.d(TAG, model.getSt());
        holder.id.setText(model.getId());
        holder.ta.setText(model.getTa());
        holder.se.setText(model.getSe());
        holder.no_induk.setText(model.getNo_induk());
        holder.nm.setText(model.getNm());
        holder.ju.setText(model.getJu());
        holder.an.setText(model.getAn());
        holder.st.setText(model.getSt());
        holder.sisa.setText(model.getSisa());
        // The TextView named kd_simpanan shows getKd_pinjaman(), the same value a tap passes on.
        holder.kd_simpanan.setText(model.getKd_pinjaman());
        // Set on every bind because holders are recycled: without it a tap would open the row this
        // holder showed earlier.
        holder.data = model;

        // Exact match, including the run of spaces after STATUS; "STATUS : LUNAS" with a single
        // space, or "lunas" in lower case, is not matched and gets the second colour.
        if (item.get(position).getSt().equals("STATUS                 : LUNAS")) {
            holder.cd.setBackgroundColor(Color.parseColor("#673AB7"));
        } else {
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
        ModelSimpanan data;

        TextView id, no_induk, ta, nm, se, st, an, ju, sisa, kd_simpanan;
        CardView cd;

        public ViewProcessHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            ta = itemView.findViewById(R.id.ta);
            se = itemView.findViewById(R.id.se);
            no_induk = itemView.findViewById(R.id.no_induk);
            nm = itemView.findViewById(R.id.nm);

            an = itemView.findViewById(R.id.an);
            ju = itemView.findViewById(R.id.ju);
            st = itemView.findViewById(R.id.st);
            sisa = itemView.findViewById(R.id.sisa);
            // Field kd_simpanan is bound to the layout view with id kd_pinjaman.
            kd_simpanan = itemView.findViewById(R.id.kd_pinjaman);

            cd = itemView.findViewById(R.id.latarbelakang);

            // Registered once per holder, not per bind; it still serves whichever row is bound
            // because it reads data only when clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Simpanandetail.class);
                    intent.putExtra(TAG_KD, data.getKd_pinjaman());
                    intent.putExtra(TAG_KD, data.getKd_pinjaman());

                    context.startActivity(intent);
                }
            });
        }
    }
}
