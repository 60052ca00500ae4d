package bootstrap.widgets;

import androidx.annotation.Q_2;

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
    void setBootstrapText(@Q_2 BootstrapText bootstrapText);

    /**
     * @param markdownText text to be formatted
     */
    void setMarkdownText(@Q_2 String markdownText);

    /**
     * @return the bootstrap formatted text of this view
     */
    @Q_2
    BootstrapText getBootstrapText();
}
