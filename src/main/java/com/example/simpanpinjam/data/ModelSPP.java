/*
 * Holds seven String fields behind plain getters and setters that store and return values
 * unchanged. Each field is null until its setter runs, and no accessor checks, trims or converts
 * what it is given.
 */
package com.example.simpanpinjam.data;

public class ModelSPP {
    private String id, ta, ket, bi, de, tot, st;

    public ModelSPP() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTa() { return ta; }

    public void setTa(String ta) { this.ta = ta; }

    public String getKet() { return ket; }

    public void setKet(String ket) { this.ket = ket; }

    public String getBi() { return bi; }

    public void setBi(String bi) { this.bi = bi; }

    public String getDe() { return de; }

    public void setDe(String de) { this.de = de; }

    public String getTot() { return tot; }

    public void setTot(String tot) { this.tot = tot; }

    public String getSt() { return st; }

    public void setSt(String st) { this.st = st; }
}
