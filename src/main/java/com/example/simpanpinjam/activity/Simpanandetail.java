/*
 * Shows a member's savings payment records in a pull-to-refresh list and lets the user search them
 * on the server. On start and on every swipe, callVolley fetches a JSON array for the stored
 * no_induk and turns each object into a ModelSimpanandetail with Rupiah-formatted amounts. A
 * submitted or cleared search instead posts keyword and no_induk, and a reply value of 1 replaces
 * the list with the returned rows. Both paths write into the same mItems list the adapter holds,
 * so each clears it, refills it and then calls notifyDataSetChanged. Only the search shows a
 * blocking progress dialog; the fetch shows progress through the swipe spinner.
 */
package com.example.simpanpinjam.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.simpanpinjam.R;
import com.example.simpanpinjam.adapter.Adapter_Simpanandetail;
import com.example.simpanpinjam.app.AppController;
import com.example.simpanpinjam.data.ModelSimpanandetail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Simpanandetail extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = Simpanandetail.class.getSimpleName();
    private static final String TAG_MESSAGE = "message";
    /**
     * Tag under which the search request is queued with AppController; the list fetch is queued
     * without one.
     */
    String tag_json_obj = "json_obj_req";
    /**
     * JSON keys of the search reply: TAG_VALUE holds the status code and TAG_RESULTS the row
     * array.
     */
    public static final String TAG_VALUE = "value";
    public static final String TAG_RESULTS = "results";
    public static final String TAG_ID = "id";
    public static final String TAG_NM = "nm";
    public static String url_cari = "https://koperasi.example/simpanpinjam/simpanandetailcari.php";
    /**
     * Ends with the query key, so callVolley appends the member's no_induk straight after this
     * prefix.
     */
    public static String url_select        = "https://koperasi.example/simpanpinjam/simpanandetail.php?no_induk=";
    SwipeRefreshLayout swipe;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mManager;
    /**
     * Backing list handed to mAdapter by reference; every change to it must be followed by
     * notifyDataSetChanged so the list redraws.
     */
    ArrayList<ModelSimpanandetail> mItems;
    /**
     * Created anew for each search; onDestroy dismisses whichever one was made last.
     */
    ProgressDialog pDialog;
    LayoutInflater inflater;
    View dialogView;
    AlertDialog.Builder dialog;
    String id,nm,ambil_no_induk,no_induk,kd_sekolah,je;
    Toolbar toolbar;
    SharedPreferences sharedpreferences;
    int success;
    EditText txt_id,txt_nm,txt_no_induk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simpanandetail);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("LIST TAGIHAN SIMPANAN");

        // kd_sekolah and no_induk come from whatever the login screen stored.
        LoginPrefManager prefManager = new LoginPrefManager(this);
        kd_sekolah = prefManager.getKd_sekolah();
        no_induk    = prefManager.getNo_induk();
        swipe   = findViewById(R.id.swipe_refresh_layout);
        mItems = new ArrayList<>();

        mRecyclerView = findViewById(R.id.list_data);
        mManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This call replaces the layout manager set on the line before, so the vertical mManager
        // is the one in use.
        mRecyclerView.setLayoutManager(mManager);
        // The adapter receives mItems itself, so filling mItems later is what the list shows.
        mAdapter = new Adapter_Simpanandetail(Simpanandetail.this, mItems);
        mRecyclerView.setAdapter(mAdapter);

        swipe.setOnRefreshListener(this);

        // The runnable runs once the layout is attached, which lets setRefreshing(true) show the
        // spinner during the first load.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                mItems.clear();
                mAdapter.notifyDataSetChanged();
                callVolley();
            }
        });

    }

    @Override
    public void onRefresh() {
        // callVolley clears the list again itself; the clear here only empties the view before the
        // request is built.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        callVolley();
    }

    /**
     * Loads every payment row for no_induk. A row missing a field or holding a non-integer amount
     * throws JSONException and is skipped alone while later rows still load. On a network or HTTP
     * failure the list stays empty and only the spinner stops.
     */
    private void callVolley(){
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        swipe.setRefreshing(true);
        JsonArrayRequest jArr = new JsonArrayRequest(url_select+no_induk, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, response.toString());
                // Groups thousands with no decimals, e.g. a pokok of 1500000 becomes ":
                // Rp.1,500,000" in a locale that groups with commas.
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject obj   = response.getJSONObject(i);
                        ModelSimpanandetail item = new ModelSimpanandetail();
                        item.setId(obj.getString("id"));
                        // The date here comes from validasitanggal; the search reply supplies it
                        // as ta instead.
                        item.setTa("TANGGAL PEMBAYARAN ("+obj.getString("validasitanggal")+")");
                        item.setPokok(": Rp."+formatter.format(obj.getInt("pokok")));
                        item.setS1(": Rp."+formatter.format(obj.getInt("s1")));
                        item.setS2(": Rp."+formatter.format(obj.getInt("s2")));
                        item.setS3(": Rp."+formatter.format(obj.getInt("s3")));
                        item.setS4(": Rp."+formatter.format(obj.getInt("s4")));
                        item.setD1(": Rp."+formatter.format(obj.getInt("d1")));
                        item.setD2(": Rp."+formatter.format(obj.getInt("d2")));
                        item.setTot(": Rp."+formatter.format(obj.getInt("tot")));
                        item.setSt(": "+obj.getString("st"));


                        // adding data to array
                        mItems.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // notifying adapter about data changes, so it will render the list with new data
                mAdapter.notifyDataSetChanged();
                // The spinner stops only after all rows are added, including when the array is
                // empty.
                swipe.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                swipe.setRefreshing(false);
            }
        });
        AppController.getInstance().addToRequestQueue(jArr);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        // The cast requires the action_search item in main_menu to carry a SearchView as its
        // action view.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(getString(R.string.type_name));

        searchView.setIconified(true);

        // Both callbacks return false so the SearchView still performs its default action.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // search on the server when query submitted
                cariData(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // search again when the query is cleared
                if (query != null && TextUtils.getTrimmedLength(query) == 0) {
                    cariData(query);
                }
                return false;
            }
        });

        return true;
    }
    /**
     * Posts keyword and no_induk; when the reply's value is 1 it replaces mItems with the results,
     * while any other value shows the reply's message as a toast and leaves the current list as it
     * was.
     */
    private void cariData(final String keyword){
        pDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user, so both response paths and onDestroy call dismiss().
        pDialog.setCancelable(false);
        pDialog.setMessage("Mohon Tunggu...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, url_cari, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response: ", response.toString());

                try {
                    // A reply that is not a JSON object or has no value key lands in the catch
                    // below; the dialog is still dismissed afterwards.
                    JSONObject jObj = new JSONObject(response);
                    int value = jObj.getInt(TAG_VALUE);

                    if (value == 1) {
                        mItems.clear();
                        mAdapter.notifyDataSetChanged();
                        // results is read as a string and parsed again, which accepts it either as
                        // an embedded array or as a string holding one. A parse failure partway
                        // keeps the rows added so far, since mItems was already cleared.
                        JSONArray jsonArray = new JSONArray(jObj.getString(TAG_RESULTS));
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            ModelSimpanandetail item = new ModelSimpanandetail();
                            item.setId(obj.getString("id"));
                            // Unlike callVolley, these labels carry JUMLAH and STATUS prefixes,
                            // and pokok is left unset on search rows.
                            item.setTa("TANGGAL PEMBAYARAN ("+obj.getString("ta")+")");
                            item.setS1("JUMLAH       : Rp."+formatter.format(obj.getInt("s1")));
                            item.setS2("JUMLAH       : Rp."+formatter.format(obj.getInt("s2")));
                            item.setS3("JUMLAH       : Rp."+formatter.format(obj.getInt("s3")));
                            item.setS4("JUMLAH       : Rp."+formatter.format(obj.getInt("s4")));
                            item.setD1("JUMLAH       : Rp."+formatter.format(obj.getInt("d1")));
                            item.setD2("JUMLAH       : Rp."+formatter.format(obj.getInt("d2")));
                            item.setTot("JUMLAH       : Rp."+formatter.format(obj.getInt("tot")));
                            item.setSt("STATUS        : "+obj.getString("st"));


                            // adding data to array
                            mItems.add(item);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                jObj.getString(TAG_MESSAGE), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }
                // Reached after success, a non-1 value and a JSON error alike, so the dialog
                // closes once any reply arrives.
                mAdapter.notifyDataSetChanged();
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
            }
        }) {

            // Volley calls this while building the form-encoded POST body; keyword is the captured
            // argument, while no_induk is read from the field at that moment.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to search url
                Map<String, String> params = new HashMap<String, String>();
                params.put("keyword", keyword);
                params.put("no_induk", no_induk);


                return params;
            }

        };


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }
    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of running the default back handling.
        finish();

    }

    @Override
    protected void onDestroy() {
        // a search still in flight answers later; its dismiss() is then a no-op
        if (pDialog != null) pDialog.dismiss();
        super.onDestroy();
    }
}
