/*
 * Holds one KRS row as five Strings. KRS fills each field from the JSON key of the same name, and
 * a field stays null until its setter runs.
 */
package com.example.simpanpinjam.data;

public class Data_KRS {
    private String id, kd_matakuliah, nm, sks, ni;

    public Data_KRS() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getkd_matakuliah() { return kd_matakuliah; }

    public void setkd_matakuliah(String kd_matakuliah) { this.kd_matakuliah = kd_matakuliah; }

    public String getnm() { return nm; }

    public void setnm(String nm) { this.nm = nm; }

    public String getsks() { return sks; }

    public void setsks(String sks) { this.sks = sks; }

    public String getni() { return ni; }

    public void setni(String ni) { this.ni = ni; }
}
