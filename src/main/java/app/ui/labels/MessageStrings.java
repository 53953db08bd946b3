/*
 * Holds eight attribute keys for the in-app message bottom sheet. Each key is built once at class
 * load by PlayerErrorViews.tagFor from a key name and the group in_app_message_bottom_sheet.
 */
package app.ui.labels;

public abstract class MessageStrings {
    public static final String ATTR_BOTTOM_SHEET;
    public static final String ATTR_BUTTON;
    public static final String ATTR_COLUMN;
    public static final String ATTR_COPY_CODE_CTA;
    public static final String ATTR_HEADER;
    public static final String ATTR_IMAGE;
    public static final String ATTR_MESSAGE;
    public static final String ATTR_SNACKBAR;

    static {
        ATTR_BOTTOM_SHEET = PlayerErrorViews.tagFor("bottom_sheet", "in_app_message_bottom_sheet");
        ATTR_COLUMN = PlayerErrorViews.tagFor("column", "in_app_message_bottom_sheet");
        ATTR_IMAGE = PlayerErrorViews.tagFor("image", "in_app_message_bottom_sheet");
        ATTR_HEADER = PlayerErrorViews.tagFor("header", "in_app_message_bottom_sheet");
        ATTR_COPY_CODE_CTA = PlayerErrorViews.tagFor("copy_code_cta", "in_app_message_bottom_sheet");
        ATTR_MESSAGE = PlayerErrorViews.tagFor("message", "in_app_message_bottom_sheet");
        ATTR_BUTTON = PlayerErrorViews.tagFor("button", "in_app_message_bottom_sheet");
        // ATTR_SNACKBAR is also built under the bottom-sheet group, as is every other key here.
        ATTR_SNACKBAR = PlayerErrorViews.tagFor("snackbar", "in_app_message_bottom_sheet");
    }
}
