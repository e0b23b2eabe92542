/*
 * Fetches the KRS rows for one nm from the server and shows them in a ListView. onCreate reads nm
 * from the launching intent, gives mItems to an Adapter_KRS, and posts the first callVolley, which
 * onRefresh also calls. callVolley empties the list, turns the spinner on and queues a JSON-array
 * request on AppController's queue. Its response listener turns each array element into a Data_KRS
 * and appends it, and both listeners switch the spinner off.
 */
package com.example.simpanpinjam.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.simpanpinjam.R;
import com.example.simpanpinjam.adapter.Adapter_Pilih;
import com.example.simpanpinjam.adapter.Adapter_KRS;
import com.example.simpanpinjam.app.AppController;
import com.example.simpanpinjam.data.Data_KRS;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing the KRS rows of the nm that Adapter_Pilih sent, with pull-to-refresh reloading
 * the list.
 */
public class KRS extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = KRS.class.getSimpleName();
    /** The chosen nm is appended directly to this query string. */
    public static String url_select = "https://koperasi.example/simpanpinjam/krs.php?nm=";
    SwipeRefreshLayout swipe;
    ListView mListView;
    Adapter_KRS mAdapter;
    ArrayList<Data_KRS> mItems;
    String nm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.krs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("KRS");
        // Read once here; every reload sends the same nm.
        nm = getIntent().getStringExtra(Adapter_Pilih.TAG_NM);

        swipe = findViewById(R.id.swipe_refresh_layout);
        mItems = new ArrayList<>();
        mListView = findViewById(R.id.list_data);
        // The adapter is handed mItems once, and mItems is never reassigned after this, so later
        // changes happen in place.
        mAdapter = new Adapter_KRS(KRS.this, mItems);
        mListView.setAdapter(mAdapter);
        swipe.setOnRefreshListener(this);
        // Posting through the view's message queue defers the first load until after onCreate has
        // returned.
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
        // Old rows are removed and the view is told at once, so nothing stale shows while the
        // request runs.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        swipe.setRefreshing(true);
        // Uri.encode escapes the nm, e.g. A&B becomes A%26B, so it stays inside the single nm
        // parameter.
        JsonArrayRequest jArr = new JsonArrayRequest(url_select + Uri.encode(nm), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, response.toString());
                for (int i = 0; i < response.length(); i++) {
                    // A row missing any of the five keys throws JSONException and is skipped,
                    // while the rest of the array is still read.
                    try {
                        JSONObject obj = response.getJSONObject(i);
                        Data_KRS item = new Data_KRS();
                        item.setId(obj.getString("id"));
                        item.setkd_matakuliah(obj.getString("kd_matakuliah"));
                        item.setnm(obj.getString("nm"));
                        item.setsks(obj.getString("sks"));
                        item.setni(obj.getString("ni"));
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
                // On failure the list stays empty, since it was cleared before the request was
                // sent.
                swipe.setRefreshing(false);
            }
        });
        AppController.getInstance().addToRequestQueue(jArr);
    }
}
