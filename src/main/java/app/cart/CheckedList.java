/*
 * Reports whether any CheckStatus in a held list is checked, treating a null list or any exception
 * as false.
 */
package app.cart;

import app.check.CheckStatus;

import java.util.List;

public class CheckedList {
    private final List<CheckStatus> checks;

    public CheckedList(List<CheckStatus> checks) {
        this.checks = checks;
    }

    public boolean hasAnyChecked() {
        try {
            for (CheckStatus check : checks) {
                if (check.isChecked()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
