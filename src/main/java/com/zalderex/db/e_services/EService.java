package com.zalderex.db.e_services;

/**
 * One stored service response (JSON text) under its service name, with the time it was saved.
 */
public class EService {
    private Long id;
    private String serviceName;
    private String serviceResponse;
    private String updatedAt;

    public EService(Long id, String serviceName, String serviceResponse, String updatedAt) {
        this.id = id;
        this.serviceName = serviceName;
        this.serviceResponse = serviceResponse;
        this.updatedAt = updatedAt;
    }

    public Long getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceResponse() {
        return serviceResponse;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
