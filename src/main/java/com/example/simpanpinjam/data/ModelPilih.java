/*
 * Holds an id and an nm, both Strings left null until their setters run.
 */
package com.example.simpanpinjam.data;

public class ModelPilih {
    private String id, nm;

    public ModelPilih() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getNm() { return nm; }

    public void setNm(String nm) { this.nm = nm; }
}
