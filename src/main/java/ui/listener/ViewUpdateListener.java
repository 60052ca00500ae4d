package ui.listener;

import kotlin.Deprecated;

/**
 * An object to be notified about UI changes.
 */
@Deprecated(
        message = "NotThreadSafeViewHierarchyUpdateDebugListener will be deleted in the new architecture."
)
public interface ViewUpdateListener {
    /**
     * Marks the start of a UI update; onUpdateEnd marks its end.
     */
    void onUpdateStart();


    void onUpdateEnd();
}
