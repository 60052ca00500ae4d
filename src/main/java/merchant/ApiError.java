package merchant;

import com.google.gson.annotations.SerializedName;

/**
 * An error body of the backend: a title and a message.
 */
public class ApiError {
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
