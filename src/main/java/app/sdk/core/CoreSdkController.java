/*
 * Contract for an SDK core that exposes an enabled flag, a storage-and-API flag, a base request, a
 * JSON builder, a stored last-message-sync time and a way to clear data.
 */
package app.sdk.core;

import com.moengage.core.internal.model.network.BaseRequest;
import com.moengage.core.internal.utils.JsonObjectBuilder;

import org.json.JSONException;

import org.jetbrains.annotations.NotNull;

public interface CoreSdkController {
    void clearData();

    /**
     * May throw JSONException while the request is being built.
     */
    @NotNull
    BaseRequest getBaseRequest() throws JSONException;

    @NotNull
    JsonObjectBuilder getRequestBuilder();

    long getLastMessageSync();

    boolean isSdkEnabled();

    boolean isStorageAndAPICallEnabled();

    void setLastMessageSync(long time);
}
