/*
 * Single no-argument hook that ConfirmDialog calls after dismissing itself on OK.
 */
package unnamed;

/**
 * Runs when the user confirms a ConfirmDialog.
 */
public interface ConfirmCallback {
    void onConfirm();
}
