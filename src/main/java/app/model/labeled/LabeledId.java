/*
 * Both fields are final and set once in the constructor. Without an equals or hashCode override,
 * two instances compare by reference.
 */
package app.model.labeled;

import androidx.annotation.NonNull;

/**
 * Immutable pair of a label and an id.
 */
public final class LabeledId {

    private final String label;

    private final int id;

    public LabeledId(@NonNull String label, int id) {

        this.label = label;

        this.id = id;

    }

    public String getLabel() {

        return this.label;

    }

    public int getId() {

        return this.id;

    }

}
