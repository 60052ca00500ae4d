/*
 * Gson model with one exposed field, read from the JSON key "error" into an UpdateInfo, plus plain
 * accessors.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorWrapper {

    @Expose
    @SerializedName("error")
    private UpdateInfo error;

    public UpdateInfo getError() {
        return error;
    }

    public void setError(UpdateInfo error) {
        this.error = error;
    }

}
