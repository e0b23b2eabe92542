/*
 * Fetches the instalment rows for one kd_pinjaman and shows them in a RecyclerView. onCreate reads
 * kd_pinjaman from the intent, attaches mItems to an Adapter_Pinjamandetail, and posts the first
 * callVolley, which onRefresh also calls. callVolley clears the rows, shows the spinner and queues
 * a JSON-array request on AppController's queue. The response listener turns each element into a
 * ModelPinjamandetail whose fields are already display strings, and either listener hides the
 * spinner.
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
import com.example.simpanpinjam.adapter.Adapter_Pinjaman;
import com.example.simpanpinjam.adapter.Adapter_Pinjamandetail;
import com.example.simpanpinjam.app.AppController;
import com.example.simpanpinjam.data.ModelPinjamandetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the instalment rows of the loan whose kd_pinjaman Adapter_Pinjaman sent, with
 * pull-to-refresh reloading the list.
 */
public class Pinjamandetail extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = Pinjamandetail.class.getSimpleName();
    /** The loan code is appended directly to this query string. */
    public static String url_select = "https://koperasi.example/simpanpinjam/pinjamandetail.php?kd_pinjaman=";
    SwipeRefreshLayout swipe;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    ArrayList<ModelPinjamandetail> mItems;
    String kd_pinjaman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinjamandetail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("LIST TAGIHAN PINJAMAN");
        // Read once; every reload queries the same kd_pinjaman.
        kd_pinjaman = getIntent().getStringExtra(Adapter_Pinjaman.TAG_KD);

        swipe = findViewById(R.id.swipe_refresh_layout);
        mItems = new ArrayList<>();
        mRecyclerView = findViewById(R.id.list_data);
        // A RecyclerView lays out no rows without a layout manager; this one stacks them top to
        // bottom, not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new Adapter_Pinjamandetail(Pinjamandetail.this, mItems);
        mRecyclerView.setAdapter(mAdapter);
        swipe.setOnRefreshListener(this);
        // Deferred through the view's queue, so the first load runs after onCreate returns.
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
        // Rows are cleared and the view is told first, so old instalments vanish while the new
        // ones load.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        swipe.setRefreshing(true);
        JsonArrayRequest jArr = new JsonArrayRequest(url_select + kd_pinjaman, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, response.toString());
                // The pattern groups digits in threes using the default locale's separator, e.g.
                // 1250000 prints as 1,250,000 in an English locale; one formatter serves the whole
                // response.
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                for (int i = 0; i < response.length(); i++) {
                    // getInt throws JSONException for a missing key or a value it cannot turn into
                    // an int, which skips this whole row but not the others.
                    try {
                        JSONObject obj = response.getJSONObject(i);
                        ModelPinjamandetail item = new ModelPinjamandetail();
                        item.setId(obj.getString("id"));
                        // The date is only wrapped as text, e.g. X becomes TANGGAL PEMBAYARAN (X).
                        item.setTa("TANGGAL PEMBAYARAN (" + obj.getString("validasitanggal") + ")");
                        // Each amount is stored as display text, e.g. pokok 150000 becomes ":
                        // Rp.150,000" in an English locale.
                        item.setPokok(": Rp." + formatter.format(obj.getInt("pokok")));
                        item.setS1(": Rp." + formatter.format(obj.getInt("s1")));
                        item.setS2(": Rp." + formatter.format(obj.getInt("s2")));
                        item.setS3(": Rp." + formatter.format(obj.getInt("s3")));
                        item.setS4(": Rp." + formatter.format(obj.getInt("s4")));
                        item.setPinjaman_usp(": Rp." + formatter.format(obj.getInt("pinjaman_usp")));
                        item.setPinjaman_barang(": Rp." + formatter.format(obj.getInt("pinjaman_barang")));
                        item.setRekening(": Rp." + formatter.format(obj.getInt("rekening")));
                        item.setSantunan(": Rp." + formatter.format(obj.getInt("santunan")));
                        item.setD1(": Rp." + formatter.format(obj.getInt("d1")));
                        item.setD2(": Rp." + formatter.format(obj.getInt("d2")));
                        item.setTot(": Rp." + formatter.format(obj.getInt("tot")));
                        // st is read as a string, not a number, so it only gets the ": " prefix.
                        item.setSt(": " + obj.getString("st"));
                        mItems.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A single notify after the loop redraws all parsed rows together.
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
