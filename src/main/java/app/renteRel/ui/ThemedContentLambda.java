/*
 * Replays a call to b_2.i with two captured ints, a captured o0.p_2 and flags built from the
 * stored changed value with bit 0 set.
 */
package app.renteRel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
   public final int width;
   public final int height;
   public final o0.p_2 theme;
   public final int changed;

   /**
    * The parameter named left is stored in width and top in height.
    */
   public ThemedContentLambda(int left, int top, o0.p_2 theme, int changed) {
      this.width = left;
      this.height = top;
      this.theme = theme;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Composer currentComposer = (Composer) composer;
      ((Number)changedArg).intValue();
      // With changed = 0, updateChangedFlags receives 1.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      android.support.v4.media.session.b_2.i(this.width, this.height, this.theme, currentComposer, changedFlags);
      return Unit.INSTANCE;
   }
}
