/*
 * Holds the same ten String fields as ModelPinjaman, kd_pinjaman included, with accessors of the
 * same names. Each accessor stores or returns its value unchanged, and a field is null until it is
 * set.
 */
package com.example.simpanpinjam.data;

public class ModelSimpanan {
    /**
     * The two classes share no supertype, so one cannot be passed where the other is expected even
     * though their fields match.
     */
    private String id, ta, se, no_induk, nm, ju, an, st, sisa, kd_pinjaman;

    public ModelSimpanan() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTa() { return ta; }

    public void setTa(String ta) { this.ta = ta; }

    public String getSe() { return se; }

    public void setSe(String se) { this.se = se; }

    public String getNo_induk() { return no_induk; }

    public void setNo_induk(String no_induk) { this.no_induk = no_induk; }

    public String getNm() { return nm; }

    public void setNm(String nm) { this.nm = nm; }

    public String getJu() { return ju; }

    public void setJu(String ju) { this.ju = ju; }

    public String getAn() { return an; }

    public void setAn(String an) { this.an = an; }

    public String getSt() { return st; }

    public void setSt(String st) { this.st = st; }

    public String getSisa() { return sisa; }

    public void setSisa(String sisa) { this.sisa = sisa; }

    public String getKd_pinjaman() { return kd_pinjaman; }

    public void setKd_pinjaman(String kd_pinjaman) { this.kd_pinjaman = kd_pinjaman; }
}
