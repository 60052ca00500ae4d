/*
 * Pairs text with an int position, an optional hint and optional styled SpannableString content;
 * each constructor fills a different subset of these and leaves the rest null or zero.
 */
package app.model;

import android.text.SpannableString;

public class HighlightedText {

    private int position;

    private String label;

    private String hint;

    private SpannableString text;


    /**
     * Sets only the styled text and the position, so label and hint stay null.
     */
    public HighlightedText(SpannableString text, int position){
        this.text = text;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getHint() {
        return hint;
    }

    public SpannableString getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public HighlightedText(String label, int position) {
        this.label = label;
        this.position = position;
    }


    /**
     * Leaves position at 0 and text null, so callers that read getText on such an instance must
     * handle null.
     */
    public HighlightedText(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }
}
