/*
 * Calendar card with a description, subtitle and image; subclasses still supply the label and url
 * that ContentItem requires.
 */
package app.calendar.cards

import com.elvalin.common.domain.ImageData

abstract class ProductItem : ContentItem() {
    abstract val description: String?

    abstract val imageData: ImageData?

    abstract val subtitle: String?
}
