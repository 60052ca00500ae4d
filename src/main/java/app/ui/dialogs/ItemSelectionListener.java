package app.ui.dialogs;

/**
 * Interface to listen to selection of items in a dialog
 */
public interface ItemSelectionListener {

    /**
     * Invoked once the user selects a value in the dialog
     *
     * @param selectedItemId the value selected in the dialog
     */
    void onItemSelected(long selectedItemId);

    /**
     * Invoked once the dialog is cancelled
     */
    void onDialogCancelled();
}
