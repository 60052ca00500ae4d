package app.ui.dialogs;

/**
 * Interface to listen to date selection in a date picker dialog
 */
public interface DateSelectionListener {

    /**
     * This method is invoked once the user selects a date in the dialog
     *
     * @param year       the selected year
     * @param month      the selected month
     * @param dayOfMonth the selected day of the month
     */
    void onDateSelected(int year, int month, int dayOfMonth);

    /**
     * This method is invoked when the user cancels the dialog
     */
    void onDateDialogCancelled();
}
