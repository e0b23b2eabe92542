/*
 * Holds one String, nm, which is null until setNm runs.
 */
package com.example.simpanpinjam.data;

public class ModelData {
    private String nm;

    public ModelData() {
    }

    public String getNm() { return nm; }

    public void setNm(String nm) { this.nm = nm; }
}
