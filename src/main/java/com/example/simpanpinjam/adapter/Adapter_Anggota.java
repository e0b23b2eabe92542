/*
 * Binds a list of ModelAnggota members into RecyclerView rows inflated from anggotalist, copying
 * six text fields per row. The adapter keeps the caller's list reference, so the owner changes
 * that list and then notifies the adapter. Each holder looks its views up once when created, and
 * onBindViewHolder only sets text, so rebinding a recycled row overwrites all six fields.
 */
package com.example.simpanpinjam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simpanpinjam.R;
import com.example.simpanpinjam.data.ModelAnggota;

import java.util.ArrayList;

public class Adapter_Anggota extends RecyclerView.Adapter<Adapter_Anggota.ViewProcessHolder>{

    private static final String TAG = Adapter_Anggota.class.getSimpleName();
    /**
     * Shared list rather than a copy; binding and getItemCount read it live.
     */
    private ArrayList<ModelAnggota> item;
    Context context;
    public class ViewProcessHolder extends RecyclerView.ViewHolder{
        LinearLayout ln;
        TextView id;
        TextView no_induk;
        TextView nm;
        TextView je;
        TextView no;
        TextView em;
        public ViewProcessHolder(View view) {
            super(view);
            id = view.findViewById(R.id.id);
            no_induk = view.findViewById(R.id.no_induk);
            nm = view.findViewById(R.id.nm);
            je = view.findViewById(R.id.je);
            no = view.findViewById(R.id.no);
            em = view.findViewById(R.id.em);
            ln = view.findViewById(R.id.latarbelakang);
        }
    }

    public Adapter_Anggota(Context context, ArrayList<ModelAnggota> item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public ViewProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies the root layout params from the row XML.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.anggotalist, parent, false);
        return new ViewProcessHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewProcessHolder holder, int position) {
        ModelAnggota model = item.get(position);
        holder.id.setText(model.getId());
        holder.no_induk.setText(model.getNo_induk());
        holder.nm.setText(model.getNm());
        holder.je.setText(model.getJe());
        holder.no.setText(model.getNo());
        holder.em.setText(model.getEm());


    }

    @Override
    public int getItemCount() {
        return item.size();
    }
}
