/*
 * Returns a block, run on an a_2 receiver, that makes two or three putAnchorConstraintDefault
 * calls chosen by layout index; indexes 2 and 3 also set "spread", and index 3 adds "wrap".
 */
package app.productcard

import app.mothership.data.FeedRepository
import app.preferences.MultiHelper
import q1.a_2
import q1.k_2

// Constraint blocks for the product card layout, chosen by index; every link uses the default margins
internal fun ProductCardConstraints(
    layout: Int
): a_2.() -> Unit = {
    when (layout) {
        // Index 0 links d, e and f.
        0 -> {
            MultiHelper.putAnchorConstraintDefault(d, c.c, 0.0f, 6)
            FeedRepository.putAnchorConstraintDefault(e, c.d, 0.0f, 6)
            MultiHelper.putAnchorConstraintDefault(f, c.e, 0.0f, 6)
        }

        // Indexes 1 and 4 make the same two calls, so a change to one should be checked against
        // the other.
        1 -> {
            FeedRepository.putAnchorConstraintDefault(e, c.d, 0.0f, 6)
            MultiHelper.putAnchorConstraintDefault(f, c.e, 0.0f, 6)
        }

        2 -> {
            FeedRepository.putAnchorConstraintDefault(g, c.f, 0.0f, 6)
            MultiHelper.putAnchorConstraintDefault(d, c.c, 0.0f, 6)
            MultiHelper.putAnchorConstraintDefault(f, c.e, 0.0f, 6)
            // Dimension description "spread"
            this.c(k_2("spread"))
        }

        // Index 3 makes the same three links as index 0, in a different order.
        3 -> {
            MultiHelper.putAnchorConstraintDefault(d, c.c, 0.0f, 6)
            MultiHelper.putAnchorConstraintDefault(f, c.e, 0.0f, 6)
            FeedRepository.putAnchorConstraintDefault(e, c.d, 0.0f, 6)
            // Dimension descriptions "spread" and "wrap"
            this.c(k_2("spread"))
            this.b(k_2("wrap"))
        }

        4 -> {
            FeedRepository.putAnchorConstraintDefault(e, c.d, 0.0f, 6)
            MultiHelper.putAnchorConstraintDefault(f, c.e, 0.0f, 6)
        }

        else -> {
            // Any index other than 0 to 4, negative ones included, falls here and links only g and
            // d.
            FeedRepository.putAnchorConstraintDefault(g, c.f, 0.0f, 6)
            MultiHelper.putAnchorConstraintDefault(d, c.c, 0.0f, 6)
        }
    }
}
