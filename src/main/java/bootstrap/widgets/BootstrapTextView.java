package bootstrap.widgets;

import androidx.annotation.Nullable;

import com.beardedhen.androidbootstrap.BootstrapText;

/**
 * A special type which supports bootstrap fonts
 */
public interface BootstrapTextView {

    String BOOTSTRAP_TEXT_KEY = "com.beardedhen.androidbootstrap.BootstrapText";

    /**
     * Sets the text of the view
     *
     * @param bootstrapText special bootstrap text for this view
     */
    void setBootstrapText(@Nullable BootstrapText bootstrapText);

    /**
     * @param markdownText text to be formatted
     */
    void setMarkdownText(@Nullable String markdownText);

    /**
     * @return the bootstrap formatted text of this view
     */
    @Nullable
    BootstrapText getBootstrapText();
}
