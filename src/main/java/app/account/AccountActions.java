package app.account;

/**
 * Callbacks an account screen uses to close itself or show a message text.
 */
public interface AccountActions {
    void dismiss();

    void showMessage(String message);
}
