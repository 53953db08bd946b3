package app.calendar.cards;

/**
 * Base for card entries; subclasses supply the label and link URL.
 */
public abstract class ContentItem {
    public CalendarSection details;

    public abstract String getLabel();

    public abstract String getUrl();
}
