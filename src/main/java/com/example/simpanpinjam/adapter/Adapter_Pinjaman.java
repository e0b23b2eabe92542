/*
 * Lists ModelPinjaman loans as cards inflated from pinjamanlist, showing ten text fields each, and
 * opens Pinjamandetail for the tapped loan's kd_pinjaman. The bound model is kept in the holder,
 * so the click listener attached once per holder sends whichever loan is currently bound. The card
 * color is recomputed from the status text on every bind, and both branches set it, so a recycled
 * card never keeps the previous row's color.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simpanpinjam.R;
import com.example.simpanpinjam.activity.Pinjamandetail;
import com.example.simpanpinjam.data.ModelPinjaman;

import java.util.ArrayList;

public class Adapter_Pinjaman extends RecyclerView.Adapter<Adapter_Pinjaman.ViewProcessHolder>{

    private static final String TAG = Adapter_Pinjaman.class.getSimpleName();
    private ArrayList<ModelPinjaman> item;
    Context context;
    /**
     * Key under which the tap passes the loan code to Pinjamandetail.
     */
    public static final String TAG_KD = "kd_pinjaman";
    public class ViewProcessHolder extends RecyclerView.ViewHolder{


        /**
         * Replaced on each bind; the click listener reads it when tapped.
         */
        ModelPinjaman data;
        TextView id;
        TextView ta;
        TextView se;
        TextView no_induk;
        TextView nm;
        TextView an;
        TextView ju;
        TextView st;
        TextView sisa;
        TextView kd_pinjaman;
        CardView cd;

        public ViewProcessHolder(View view) {
            super(view);
            id = view.findViewById(R.id.id);
            ta = view.findViewById(R.id.ta);
            se = view.findViewById(R.id.se);
            no_induk = view.findViewById(R.id.no_induk);
            nm = view.findViewById(R.id.nm);
            an = view.findViewById(R.id.an);
            ju = view.findViewById(R.id.ju);
            st= view.findViewById(R.id.st);
            sisa= view.findViewById(R.id.sisa);
            kd_pinjaman= view.findViewById(R.id.kd_pinjaman);
            cd = view.findViewById(R.id.latarbelakang);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Pinjamandetail.class);
                    intent.putExtra(TAG_KD, data.getKd_pinjaman());
                    // Writing the same key again leaves a single extra with the same loan code.
                    intent.putExtra(TAG_KD, data.getKd_pinjaman());
                    context.startActivity(intent);
                }
            });
        }

    }

    public Adapter_Pinjaman(Context context, ArrayList<ModelPinjaman> item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public ViewProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pinjamanlist, parent, false);
        return new ViewProcessHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewProcessHolder holder, int position) {
        ModelPinjaman model = item.get(position);
        // Logs the status text each time a row is bound.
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
        holder.kd_pinjaman.setText(model.getKd_pinjaman());
        holder.data = model;

        // The test is exact string equality with the whole label, padding spaces included; a LUNAS
        // label with different spacing, or any other status, gets the second color.
        if (item.get(position).getSt().equals("STATUS                 : LUNAS")){
            holder.cd.setBackgroundColor(Color.parseColor("#673AB7"));
        }else {
            holder.cd.setBackgroundColor(Color.parseColor("#ff6c62"));
        }
    }

    @Override
    public int getItemCount() {
        return item.size();
    }
}
