/*
 * Holds seven attribute keys for the landing screen. Each key is built once at class load by
 * PlayerErrorViews.tagFor from a key name and one shared group string.
 */
package app.ui.labels;

public abstract class LandingStrings {
    public static final String ATTR_BUTTON;
    public static final String ATTR_INTRODUCTION;
    public static final String ATTR_INSTRUCTIONS;
    public static final String ATTR_INSTRUCTION_IMAGE;
    public static final String ATTR_INSTRUCTION_TEXT;
    public static final String ATTR_INSTRUCTION_TITLE;
    public static final String ATTR_LEGAL_COPY;

    static {
        ATTR_INTRODUCTION = PlayerErrorViews.tagFor("introduction", "acme_makeup_studio_landing");
        ATTR_INSTRUCTION_TITLE = PlayerErrorViews.tagFor("instruction_title", "acme_makeup_studio_landing");
        ATTR_INSTRUCTIONS = PlayerErrorViews.tagFor("instructions", "acme_makeup_studio_landing");
        ATTR_INSTRUCTION_IMAGE = PlayerErrorViews.tagFor("instruction_image", "acme_makeup_studio_landing");
        ATTR_INSTRUCTION_TEXT = PlayerErrorViews.tagFor("instruction_text", "acme_makeup_studio_landing");
        ATTR_LEGAL_COPY = PlayerErrorViews.tagFor("legal_copy", "acme_makeup_studio_landing");
        // ATTR_BUTTON is built from start_button, so its key differs from its field name, while
        // the other keys follow their field names.
        ATTR_BUTTON = PlayerErrorViews.tagFor("start_button", "acme_makeup_studio_landing");
    }
}
