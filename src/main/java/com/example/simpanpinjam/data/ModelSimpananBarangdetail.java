/*
 * Holds one goods-saving row as Simpananbarangdetail builds it. id and barang are kept as sent,
 * tanggal is wrapped in "TANGGAL PEMBAYARAN (...)", nominal is ": Rp." plus grouped digits, and
 * status has a ": " prefix.
 */
package com.example.simpanpinjam.data;

public class ModelSimpananBarangdetail {
    private String id, barang, tanggal, status, nominal;

    public ModelSimpananBarangdetail() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getBarang() { return barang; }

    public void setBarang(String barang) { this.barang = barang; }

    public String getTanggal() { return tanggal; }

    public void setTanggal(String tanggal) { this.tanggal = tanggal; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getNominal() { return nominal; }

    public void setNominal(String nominal) { this.nominal = nominal; }
}
