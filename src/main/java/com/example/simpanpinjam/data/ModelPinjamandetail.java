/*
 * Holds one instalment row as Pinjamandetail builds it, with each field already a display string
 * rather than a number. id is copied as sent and st gets a ": " prefix. ta wraps validasitanggal
 * in "TANGGAL PEMBAYARAN (...)". The twelve amount fields hold ": Rp." plus the grouped int, e.g.
 * 150000 as ": Rp.150,000" in an English locale.
 */
package com.example.simpanpinjam.data;

public class ModelPinjamandetail {
    /**
     * Sorting or summing needs the raw JSON numbers, because the stored text carries the prefix
     * and the separators.
     */
    private String id, ta, pokok, s1, s2, s3, s4, pinjaman_usp, pinjaman_barang, rekening, santunan, d1, d2, tot, st;

    public ModelPinjamandetail() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTa() { return ta; }

    public void setTa(String ta) { this.ta = ta; }

    public String getPokok() { return pokok; }

    public void setPokok(String pokok) { this.pokok = pokok; }

    public String getS1() { return s1; }

    public void setS1(String s1) { this.s1 = s1; }

    public String getS2() { return s2; }

    public void setS2(String s2) { this.s2 = s2; }

    public String getS3() { return s3; }

    public void setS3(String s3) { this.s3 = s3; }

    public String getS4() { return s4; }

    public void setS4(String s4) { this.s4 = s4; }

    public String getPinjaman_usp() { return pinjaman_usp; }

    public void setPinjaman_usp(String pinjaman_usp) { this.pinjaman_usp = pinjaman_usp; }

    public String getPinjaman_barang() { return pinjaman_barang; }

    public void setPinjaman_barang(String pinjaman_barang) { this.pinjaman_barang = pinjaman_barang; }

    public String getRekening() { return rekening; }

    public void setRekening(String rekening) { this.rekening = rekening; }

    public String getSantunan() { return santunan; }

    public void setSantunan(String santunan) { this.santunan = santunan; }

    public String getD1() { return d1; }

    public void setD1(String d1) { this.d1 = d1; }

    public String getD2() { return d2; }

    public void setD2(String d2) { this.d2 = d2; }

    public String getTot() { return tot; }

    public void setTot(String tot) { this.tot = tot; }

    public String getSt() { return st; }

    public void setSt(String st) { this.st = st; }
}
