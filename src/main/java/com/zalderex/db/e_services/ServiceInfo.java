package com.zalderex.db.e_services;

/**
 * A row of an e-services list: a drawable id and its label.
 */
public class ServiceInfo {
    private final int id;
    private final String label;

    public ServiceInfo(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
