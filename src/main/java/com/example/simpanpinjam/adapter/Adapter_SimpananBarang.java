/*
 * Lists ModelSimpananBarang rows as simpananbaranglist cards and opens Simpananbarangdetail on
 * tap. onBindViewHolder maps the model's tanggal, jumlah, angsuran and status getters into the ta,
 * ju, an and st TextViews, fills the rest, colours the card by status and saves the model in the
 * holder. The listener set in ViewProcessHolder reads that saved model when clicked and sends its
 * getKd_simpanan() value under TAG_KD.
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
import com.example.simpanpinjam.activity.Simpananbarangdetail;
import com.example.simpanpinjam.data.ModelSimpananBarang;

import java.util.ArrayList;

public class Adapter_SimpananBarang extends RecyclerView.Adapter<Adapter_SimpananBarang.ViewProcessHolder> {

    private static final String TAG = "Adapter_SimpananBarang";

    Context context;
    private ArrayList<ModelSimpananBarang> item;
    /**
     * Same key string as Adapter_Simpanan's TAG_KD, so the detail screen reads the code under
     * "kd_simpanan" whichever adapter opened it.
     */
    public static final String TAG_KD = "kd_simpanan";

    /**
     * The list is the caller's, not a copy; context is later used to start the detail activity.
     */
    public Adapter_SimpananBarang(Context context, ArrayList<ModelSimpananBarang> item) {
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
                .inflate(R.layout.simpananbaranglist, parent, false);
        return new ViewProcessHolder(view);
    }

    // metode untuk memanipulasi data ke dalam viewholder
    // parameter holder : viewholder yang akan diberi nilai data
    // parameter position : posisi item adapter
    @Override
    public void onBindViewHolder(@NonNull ViewProcessHolder holder, int position) {
        ModelSimpananBarang model = item.get(position);
        Log.d(TAG, model.getStatus());
        holder.id.setText(model.getId());
        // Model and view names differ here: tanggal goes to ta, jumlah to ju and angsuran to an.
        holder.ta.setText(model.getTanggal());
        holder.se.setText(model.getSe());
        holder.no_induk.setText(model.getNo_induk());
        holder.nm.setText(model.getNm());
        holder.ju.setText(model.getJumlah());
        holder.an.setText(model.getAngsuran());
        holder.st.setText(model.getStatus());
        holder.sisa.setText(model.getSisa());
        holder.kd_simpanan.setText(model.getKd_simpanan());
        // Refreshed on each bind so that a recycled holder's click sends the code of the row now
        // shown, not an earlier one.
        holder.data = model;

        // Only the exact text "STATUS                 : LUNAS", spaces included, gets the first
        // colour; any other status, such as a different spacing or case, gets the second. Each
        // branch sets a colour, so no recycled card keeps an old one.
        if (item.get(position).getStatus().equals("STATUS                 : LUNAS")) {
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
        ModelSimpananBarang data;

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
            // Unlike Adapter_Simpanan, this layout's code view has the id kd_simpanan.
            kd_simpanan = itemView.findViewById(R.id.kd_simpanan);

            cd = itemView.findViewById(R.id.latarbelakang);

            // Set once when the holder is built; it works for any later row because it looks up
            // data only at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starting from the stored context; the extra put below is the bound row's
                    // getKd_simpanan() code.
                    Intent intent = new Intent(context, Simpananbarangdetail.class);
                    intent.putExtra(TAG_KD, data.getKd_simpanan());
                    intent.putExtra(TAG_KD, data.getKd_simpanan());

                    context.startActivity(intent);
                }
            });
        }
    }
}
