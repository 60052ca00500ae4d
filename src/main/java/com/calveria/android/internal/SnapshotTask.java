/*
 * Abstract Callable whose public fields hold a configuration snapshot for subclasses to use in
 * call. applyConfig takes the key and app id from a ServerResponse and the remaining settings from
 * a FingerprintConfig. It turns numeric settings into strings with String.valueOf. It copies each
 * set into a new HashSet, so later adds or removes on the config's collections do not change the
 * task.
 */
package com.calveria.android.internal;

import androidx.annotation.O_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class SnapshotTask implements Callable<Void> {
    public String sdkKey;
    public String appId;
    public String endpoint;
    public String version;
    public boolean secure;
    public String batchSize;
    public String flushInterval;
    public boolean optedOut;
    public boolean sampled;
    public boolean debugMode;
    public boolean locationEnabled;
    /**
     * Not assigned by applyConfig, so it stays null unless something else sets it.
     */
    public String sdkVersionName;
    public Set<String> allowedHosts;
    public Set<String> blockedEvents;
    public Set<String> trackedEvents;

    public final void applyConfig(@O_2 ServerResponse serverResponse, @O_2 FingerprintConfig config) {
        this.sdkKey = serverResponse.getSdkKey();
        this.appId = serverResponse.getAppId();

        this.sampled = config.isSampled();
        this.optedOut = config.isOptedOut();
        this.debugMode = config.isDebugMode();
        this.version = String.valueOf(config.getVersion());
        this.locationEnabled = config.isLocationEnabled();
        this.allowedHosts = new HashSet(config.getAllowedHosts());
        this.batchSize = String.valueOf(config.getBatchSize());
        this.flushInterval = String.valueOf(config.getFlushInterval());
        this.endpoint = config.getEndpoint();
        this.secure = config.isSecure();
        this.blockedEvents = new HashSet(config.getBlockedEvents());
        this.trackedEvents = new HashSet(config.getTrackedEvents());
    }
}
