package app.ui.dialogs;

/**
 * Interface to listen to selection of time in a date/time picker dialog
 */
public interface TimeSelectionListener {
    /**
     * This method is invoked once the user selects the time in the dialog
     *
     * @param hourOfDay the selected hour
     * @param minute    the selected minute
     */
    void onTimeSelected(int hourOfDay, int minute);

    /**
     * This method is invoked when the user cancels the dialog
     */
    void onTimeDialogCancelled();
}
