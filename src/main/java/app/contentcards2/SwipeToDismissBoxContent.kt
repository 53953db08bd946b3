/*
 * Renders nothing: when the masked changed bits equal 16 and the composer is skipping, it skips
 * the group; otherwise it simply returns.
 */
package app.contentcards2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Empty content for a SwipeToDismissBox.
 */
public object SwipeToDismissBoxContent : Function3<RowScope, Composer, Int, Unit> {
  public override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    }
  }
}
