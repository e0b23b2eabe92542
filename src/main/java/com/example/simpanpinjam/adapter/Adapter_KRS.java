/*
 * Feeds Data_KRS rows to a list widget through BaseAdapter, filling five text views of the krslist
 * layout for each position. The inflater is fetched from the activity on the first getView and
 * kept, and a convertView handed back by the list is reused instead of inflating a new row.
 */
package com.example.simpanpinjam.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.simpanpinjam.R;
import com.example.simpanpinjam.activity.KRS;
import com.example.simpanpinjam.data.Data_KRS;

import java.util.List;

public class Adapter_KRS extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<Data_KRS> items;

    public Adapter_KRS(KRS activity, List<Data_KRS> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root layout params declared in the row XML.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.krslist, null);
        // The views are looked up again on every call, because the row caches no holder.
        TextView id = convertView.findViewById(R.id.id);
        TextView kd_matakuliah = convertView.findViewById(R.id.kd_matakuliah);
        TextView nm = convertView.findViewById(R.id.nm);
        TextView sks = convertView.findViewById(R.id.sks);
        TextView ni = convertView.findViewById(R.id.ni);
        Data_KRS data = items.get(position);
        id.setText(data.getId());
        kd_matakuliah.setText(data.getkd_matakuliah());
        nm.setText(data.getnm());
        sks.setText(data.getsks());
        ni.setText(data.getni());
        return convertView;
    }
}
