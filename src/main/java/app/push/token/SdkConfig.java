/*
 * Accessors for push SDK configuration: app id, a storage and API call switch, and MoEngage's
 * SdkStatus.
 */
package app.push.token;

import com.moengage.core.internal.model.SdkStatus;

import app.nullness.NotNull;

public interface SdkConfig {

    @NotNull
    String getAppId();

    boolean isStorageAndAPICallEnabled();

    void setAppId(@NotNull String appId);

    @NotNull
    SdkStatus getSdkStatus();
}
