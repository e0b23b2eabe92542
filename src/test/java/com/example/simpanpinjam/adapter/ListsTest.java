/*
 * Binds the adapters of the other screens into a RecyclerView that is set as the content of a bare
 * AppCompatActivity, then reads each row's texts and background colour. Row taps are checked
 * through the intent they start. For the loan, savings-goods and Pilih rows, that intent also
 * opens the target screen, whose rows come from the local server that serve() starts before each
 * test. The SPP case rebinds one holder to check that a reused row loses its colour.
 */
package com.example.simpanpinjam.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simpanpinjam.Host;
import com.example.simpanpinjam.R;
import com.example.simpanpinjam.activity.KRS;
import com.example.simpanpinjam.activity.Pinjamandetail;
import com.example.simpanpinjam.activity.Simpananbarangdetail;
import com.example.simpanpinjam.activity.Simpanandetail;
import com.example.simpanpinjam.data.ModelAnggota;
import com.example.simpanpinjam.data.ModelData;
import com.example.simpanpinjam.data.ModelPilih;
import com.example.simpanpinjam.data.ModelPinjaman;
import com.example.simpanpinjam.data.ModelSPP;
import com.example.simpanpinjam.data.ModelSimpanan;
import com.example.simpanpinjam.data.ModelSimpananBarang;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The other screens' list adapters, hosted in a RecyclerView, and the screens their taps open. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * These are the status colours several adapters share: PAID for a LUNAS row, UNPAID for the
     * other statuses used here. The padding inside LUNAS is part of the value passed to the
     * setters, so it must be kept exactly.
     */
    static final int PAID = Color.parseColor("#673AB7"), UNPAID = Color.parseColor("#ff6c62");
    static final String LUNAS = "STATUS                 : LUNAS";
    /**
     * serve() makes a fresh host before each test. Each show() call replaces the host's content,
     * so only the last list shown is on screen.
     */
    AppCompatActivity host;

    @Before
    public void serve() throws Exception {
        Host.serve();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        Host.stop();
    }

    /**
     * A RecyclerView lays out no rows without a layout manager, so one is set before the adapter.
     * The list is also made the host's content before its rows are read.
     */
    List<View> show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        return Host.rows(list);
    }

    static int colour(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /** Taps the row and returns the intent it starts. */
    Intent tap(View row) {
        row.performClick();
        // Robolectric records started activities instead of running them. This call takes the next
        // recorded intent, or null when the tap started nothing, in which case the caller's
        // getComponent() throws.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * List.of is immutable and rejects null items, so the items are copied into a mutable
     * ArrayList.
     */
    static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(List.of(items));
    }

    /**
     * This works only on screens whose layout has a list_data view; the cast fails for any other
     * view type.
     */
    static List<View> screenRows(AppCompatActivity screen) {
        return Host.rows((ViewGroup) screen.findViewById(R.id.list_data));
    }

    @Test
    public void pinjamanRowOpensItsInstalments() throws Exception {
        ModelPinjaman lunas = new ModelPinjaman(), open = new ModelPinjaman();
        lunas.setNm("Ani");
        lunas.setSt(LUNAS);
        lunas.setKd_pinjaman("PJ02");
        open.setSt("STATUS                 : BELUM LUNAS");
        open.setKd_pinjaman("PJ01");
        // The LUNAS loan comes first and is PAID, while the other is UNPAID. Only the second
        // carries a code, PJ01, which the tap passes on.
        List<View> rows = show(new Adapter_Pinjaman(host, list(lunas, open)));
        assertTrue(Host.texts(rows.get(0)).containsAll(List.of("Ani", LUNAS, "PJ02")));
        assertEquals(PAID, colour(rows.get(0)));
        assertEquals(UNPAID, colour(rows.get(1)));

        Intent intent = tap(rows.get(1));
        assertEquals(Pinjamandetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("PJ01", intent.getStringExtra("kd_pinjaman"));
        // Pinjamandetail, opened with the tapped intent, shows two instalments from the server for
        // PJ01: paid first, then unpaid.
        Pinjamandetail screen = Host.open(Pinjamandetail.class, intent);
        List<View> instalments = screenRows(screen);
        assertEquals(2, instalments.size());
        assertTrue(Host.texts(instalments.get(0)).containsAll(List.of("TANGGAL PEMBAYARAN (2026-01-10)", ": Rp.300,000", ": Rp.1,058,000", ": BAYAR")));
        assertEquals(PAID, colour(instalments.get(0)));
        assertEquals(UNPAID, colour(instalments.get(1)));
    }

    @Test
    public void simpananRowOpensSimpanandetailWithItsCode() {
        // This test makes no server request, because the screen is never opened and only the
        // intent is checked. The code set with setKd_pinjaman comes back as the kd_simpanan extra.
        ModelSimpanan lunas = new ModelSimpanan(), open = new ModelSimpanan();
        lunas.setSt(LUNAS);
        open.setSt("STATUS                 : AKTIF");
        open.setKd_pinjaman("SP07");
        List<View> rows = show(new Adapter_Simpanan(host, list(lunas, open)));
        assertEquals(PAID, colour(rows.get(0)));
        assertEquals(UNPAID, colour(rows.get(1)));
        assertTrue(Host.texts(rows.get(1)).contains("SP07"));

        Intent intent = tap(rows.get(1));
        assertEquals(Simpanandetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("SP07", intent.getStringExtra("kd_simpanan"));
    }

    @Test
    public void simpananBarangRowOpensItsRows() throws Exception {
        ModelSimpananBarang lunas = new ModelSimpananBarang(), open = new ModelSimpananBarang();
        lunas.setStatus(LUNAS);
        open.setStatus("STATUS                 : AKTIF");
        open.setKd_simpanan("SB01");
        List<View> rows = show(new Adapter_SimpananBarang(host, list(lunas, open)));
        assertEquals(PAID, colour(rows.get(0)));
        assertEquals(UNPAID, colour(rows.get(1)));

        Intent intent = tap(rows.get(1));
        assertEquals("SB01", intent.getStringExtra("kd_simpanan"));
        // The savings-goods screen, opened with the intent for SB01, shows two goods rows: a paid
        // one first, then an unpaid one.
        Simpananbarangdetail screen = Host.open(Simpananbarangdetail.class, intent);
        assertEquals("LIST SIMPANAN BARANG", screen.getSupportActionBar().getTitle());
        List<View> goods = screenRows(screen);
        assertEquals(2, goods.size());
        assertEquals(List.of("21", "TANGGAL PEMBAYARAN (2026-01-15)", "Beras 25 kg", ": Rp.350,000", ": BAYAR"), Host.texts(goods.get(0)));
        assertEquals(PAID, colour(goods.get(0)));
        assertEquals(UNPAID, colour(goods.get(1)));
    }

    @Test
    public void pilihRowOpensTheKrsOfItsName() throws Exception {
        ModelPilih first = new ModelPilih(), second = new ModelPilih();
        first.setNm("Semester 2");
        second.setNm("Semester 1");
        List<View> rows = show(new Adapter_Pilih(host, list(first, second)));
        // Row 1 is bound from the second item. Its texts are an empty one, the name, and Semester.
        assertEquals(List.of("", "Semester 1", "Semester"), Host.texts(rows.get(1)));

        Intent intent = tap(rows.get(1));
        // getIntExtra is given a default of 0, so reading 1 shows that the tap put update=1 into
        // the intent.
        assertEquals(1, intent.getIntExtra("update", 0));
        assertEquals("Semester 1", intent.getStringExtra("nm"));
        // KRS, opened with this intent, shows two courses for Semester 1, with MK101 first.
        KRS screen = Host.open(KRS.class, intent);
        List<View> krs = screenRows(screen);
        assertEquals(2, krs.size());
        assertEquals(List.of("31", "MK101", "Semester 1", "3", "A"), Host.texts(krs.get(0)));
        assertEquals("MK102", Host.texts(krs.get(1)).get(1));
    }

    @Test
    public void anggotaSppAndSemesterBindTheirRows() {
        ModelAnggota member = new ModelAnggota();
        member.setNo_induk("1001");
        member.setNm("Ani");
        member.setEm("ani@koperasi.example");
        // Only the three set fields appear with text. The three unset ones show as empty texts at
        // positions 0, 3 and 4 of the row.
        assertEquals(List.of("", "1001", "Ani", "", "", "ani@koperasi.example"), Host.texts(show(new Adapter_Anggota(host, list(member))).get(0)));

        ModelSPP paid = new ModelSPP(), unpaid = new ModelSPP();
        paid.setSt("STATUS    : Bayar");
        unpaid.setTot("150000");
        unpaid.setSt("STATUS    : Belum");
        Adapter_SPP sppAdapter = new Adapter_SPP(host, list(paid, unpaid));
        List<View> spp = show(sppAdapter);
        // The paid SPP row gets no background at all, while the unpaid one is painted.
        assertNull(spp.get(0).getBackground());
        assertEquals(Color.parseColor("#FFAA4A4A"), colour(spp.get(1)));
        // A fresh holder from the same parent is bound first to the unpaid item and then to the
        // paid one, as a reused view would be. The null background afterwards shows that binding a
        // paid item clears the colour left by the unpaid one.
        Adapter_SPP.ViewProcessHolder reused = sppAdapter.onCreateViewHolder((ViewGroup) spp.get(0).getParent(), 0);
        sppAdapter.onBindViewHolder(reused, 1);
        sppAdapter.onBindViewHolder(reused, 0);
        assertNull(reused.itemView.getBackground());
        assertTrue(Host.texts(spp.get(1)).containsAll(List.of("150000", "STATUS    : Belum")));

        ModelData semester = new ModelData();
        semester.setNm("Ganjil");
        // A semester row shows only its name.
        assertEquals(List.of("Ganjil"), Host.texts(show(new Adapter_Semester(host, list(semester))).get(0)));
    }
}
