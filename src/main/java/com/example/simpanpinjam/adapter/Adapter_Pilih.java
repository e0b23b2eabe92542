/*
 * Shows ModelPilih entries as rows with an id, a name and the label Semester, and opens the KRS
 * activity when a row is tapped. onBindViewHolder stores the bound model in the holder, and the
 * click listener, attached once when the holder is created, reads that field at tap time, so a
 * recycled row sends the entry it currently shows. The tap passes update set to 1 and the entry's
 * nm under TAG_NM as extras.
 */
package com.example.simpanpinjam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simpanpinjam.R;
import com.example.simpanpinjam.activity.KRS;
import com.example.simpanpinjam.data.ModelPilih;

import java.util.ArrayList;

public class Adapter_Pilih extends RecyclerView.Adapter<Adapter_Pilih.ViewProcessHolder>{
    private ArrayList<ModelPilih> item;
    Context context;
    public static final String TAG_NM = "nm";
    public class ViewProcessHolder extends RecyclerView.ViewHolder{
        TextView id;
        TextView nm;
        TextView ju;
        /**
         * Set on each bind and null until the first bind.
         */
        ModelPilih data;
        public ViewProcessHolder(View view) {
            super(view);
            id = view.findViewById(R.id.id);
            nm = view.findViewById(R.id.nm);
            ju = view.findViewById(R.id.judul);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, KRS.class);
                    intent.putExtra("update", 1);
                    intent.putExtra(TAG_NM, data.getNm());
                    // Writing the same key twice leaves one extra holding the same value.
                    intent.putExtra(TAG_NM, data.getNm());
                    context.startActivity(intent);
                }
            });

        }
    }

    public Adapter_Pilih(Context context, ArrayList<ModelPilih> item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public ViewProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pilihlist, parent, false);
        return new ViewProcessHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewProcessHolder holder, int position) {
        ModelPilih model = item.get(position);
        holder.id.setText(model.getId());
        holder.nm.setText(model.getNm());
        // The label is the same text for every row.
        holder.ju.setText("Semester");
        holder.data = model;

    }

    @Override
    public int getItemCount() {
        return item.size();
    }
}
