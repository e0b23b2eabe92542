/*
 * Holds ten String fields behind plain getters and setters that store and return values unchanged.
 * A field is null until it is set.
 */
package com.example.simpanpinjam.data;

public class ModelSimpananBarang {
    /**
     * Every field is a String, so any date or amount kept here is text and any parsing happens
     * outside this class.
     */
    private String id, tanggal, se, no_induk, nm, jumlah, angsuran, status, sisa, kd_simpanan;

    public ModelSimpananBarang() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTanggal() { return tanggal; }

    public void setTanggal(String tanggal) { this.tanggal = tanggal; }

    public String getSe() { return se; }

    public void setSe(String se) { this.se = se; }

    public String getNo_induk() { return no_induk; }

    public void setNo_induk(String no_induk) { this.no_induk = no_induk; }

    public String getNm() { return nm; }

    public void setNm(String nm) { this.nm = nm; }

    public String getJumlah() { return jumlah; }

    public void setJumlah(String jumlah) { this.jumlah = jumlah; }

    public String getAngsuran() { return angsuran; }

    public void setAngsuran(String angsuran) { this.angsuran = angsuran; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getSisa() { return sisa; }

    public void setSisa(String sisa) { this.sisa = sisa; }

    public String getKd_simpanan() { return kd_simpanan; }

    public void setKd_simpanan(String kd_simpanan) { this.kd_simpanan = kd_simpanan; }
}
