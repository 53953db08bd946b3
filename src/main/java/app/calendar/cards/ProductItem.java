package app.calendar.cards;

import com.elvalin.common.domain.ImageData;

/**
 * A content item that also carries a description, subtitle and image data.
 */
public abstract class ProductItem extends ContentItem {
    public abstract String getDescription();

    public abstract ImageData getImageData();

    public abstract String getSubtitle();
}
