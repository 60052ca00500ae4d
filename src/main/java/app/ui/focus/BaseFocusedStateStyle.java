/*
 * Holds an optional background style, an optional border style and a start-focus flag, each set
 * once by the constructor and read through final getters.
 */
package app.ui.focus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import styles.BackgroundStyle;
import styles.BorderStyle;

public class BaseFocusedStateStyle {
    private final boolean hasStartFocus;
    @Nullable
    private final BackgroundStyle background;
    @Nullable
    private final BorderStyle border;

    /**
     * Either style may be null and no defaults are filled in, so callers must handle a missing
     * background or border.
     */
    public BaseFocusedStateStyle(@Nullable BackgroundStyle background, @Nullable BorderStyle border, boolean hasStartFocus) {
        super();
        this.background = background;
        this.border = border;
        this.hasStartFocus = hasStartFocus;
    }

    @Nullable
    public final BackgroundStyle getBackground() {
        return this.background;
    }

    @Nullable
    public final BorderStyle getBorder() {
        return this.border;
    }

    public final boolean getHasStartFocus() {
        return this.hasStartFocus;
    }

    @Override
    @NotNull
    public String toString() {
        // A null background or border prints as null.
        return "BaseFocusedStateStyle(background=" + this.background + ", border=" + this.border + ", hasStartFocus=" + this.hasStartFocus + ")";
    }
}
