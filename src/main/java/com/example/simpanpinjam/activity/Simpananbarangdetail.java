/*
 * Fetches the rows of one goods saving, chosen by kd_simpanan, and shows them in a RecyclerView.
 * onCreate reads kd_simpanan from the intent, attaches mItems to an Adapter_SimpananBarangdetail,
 * and posts the first callVolley, which onRefresh also calls. callVolley empties the list, shows
 * the spinner and queues a JSON-array request through AppController. The response listener builds
 * a ModelSimpananBarangdetail of display strings per element, and both listeners hide the spinner.
 */
package com.example.simpanpinjam.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.simpanpinjam.R;
import com.example.simpanpinjam.adapter.Adapter_SimpananBarang;
import com.example.simpanpinjam.adapter.Adapter_SimpananBarangdetail;
import com.example.simpanpinjam.app.AppController;
import com.example.simpanpinjam.data.ModelSimpananBarangdetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the rows of the goods saving whose kd_simpanan Adapter_SimpananBarang sent, with
 * pull-to-refresh reloading the list.
 */
public class Simpananbarangdetail extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = Simpananbarangdetail.class.getSimpleName();
    /** The goods-saving code is appended directly to this query string. */
    public static String url_select = "https://koperasi.example/simpanpinjam/simpananbarangdetail.php?kd_simpanan=";
    SwipeRefreshLayout swipe;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    ArrayList<ModelSimpananBarangdetail> mItems;
    String kd_simpanan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simpananbarangdetail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("LIST SIMPANAN BARANG");
        // Read once; each reload queries the same kd_simpanan.
        kd_simpanan = getIntent().getStringExtra(Adapter_SimpananBarang.TAG_KD);

        swipe = findViewById(R.id.swipe_refresh_layout);
        mItems = new ArrayList<>();
        mRecyclerView = findViewById(R.id.list_data);
        // Without a layout manager the RecyclerView shows nothing; this one lists rows vertically
        // in normal order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new Adapter_SimpananBarangdetail(Simpananbarangdetail.this, mItems);
        mRecyclerView.setAdapter(mAdapter);
        swipe.setOnRefreshListener(this);
        // Runs the first load from the view's queue, after onCreate has finished.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                callVolley();
            }
        });
    }

    @Override
    public void onRefresh() {
        callVolley();
    }

    private void callVolley() {
        // Clearing and notifying before the request keeps earlier rows from showing during the
        // reload.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        swipe.setRefreshing(true);
        JsonArrayRequest jArr = new JsonArrayRequest(url_select + kd_simpanan, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, response.toString());
                // Groups digits in threes with the default locale's separator, e.g. 75000 prints
                // as 75,000 in an English locale.
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                for (int i = 0; i < response.length(); i++) {
                    // A missing key, or a nominal that getInt cannot turn into an int, throws
                    // JSONException and drops only this row.
                    try {
                        JSONObject obj = response.getJSONObject(i);
                        ModelSimpananBarangdetail item = new ModelSimpananBarangdetail();
                        item.setId(obj.getString("id"));
                        // Only wraps the date text, e.g. X becomes TANGGAL PEMBAYARAN (X).
                        item.setTanggal("TANGGAL PEMBAYARAN (" + obj.getString("tanggal") + ")");
                        // barang is stored exactly as sent, with no prefix.
                        item.setBarang(obj.getString("barang"));
                        // For example, a nominal of 250000 is stored as ": Rp.250,000" in an
                        // English locale.
                        item.setNominal(": Rp." + formatter.format(obj.getInt("nominal")));
                        item.setStatus(": " + obj.getString("status"));
                        mItems.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mAdapter.notifyDataSetChanged();
                swipe.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // On failure the list stays empty from the clear above; only the spinner is reset.
                swipe.setRefreshing(false);
            }
        });
        AppController.getInstance().addToRequestQueue(jArr);
    }
}
