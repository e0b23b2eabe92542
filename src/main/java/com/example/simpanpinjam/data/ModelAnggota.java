/*
 * Holds six String fields behind plain getters and setters, which store and return values
 * unchanged with no checks. A field is null until it is set.
 */
package com.example.simpanpinjam.data;

public class ModelAnggota {
    private String id, no_induk, nm, je, no, em;

    public ModelAnggota() {
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getNo_induk() { return no_induk; }

    public void setNo_induk(String no_induk) { this.no_induk = no_induk; }

    public String getNm() { return nm; }

    public void setNm(String nm) { this.nm = nm; }

    public String getJe() { return je; }

    public void setJe(String je) { this.je = je; }

    public String getNo() { return no; }

    public void setNo(String no) { this.no = no; }

    public String getEm() { return em; }

    public void setEm(String em) { this.em = em; }
}
