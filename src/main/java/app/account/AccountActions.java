package app.account;

/**
 * Callbacks an account screen uses to close itself or show a message text.
 */
public interface AccountActions {
    void dismiss();

    void showMessage(String message);

    /** Shows the text as the screen's message text. */
    default void updateText(String text) {
        showMessage(text);
    }
}
