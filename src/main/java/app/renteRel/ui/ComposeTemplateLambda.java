/*
 * Holds the arguments of one VallaTixContent call and replays them when the composer invokes this
 * two-argument function. invoke ignores the incoming changed value and builds its own flags from
 * the two stored ints. The stored changed bits get bit 0 set before conversion, while changedMask
 * is converted as it is, and both go to VallaTixContent after the composer.
 */
package app.renteRel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.beauty.CategoryData;
import app.shop.search.ProductCardActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures all arguments of one VallaTixContent call so it can be run again with identical
 * values.
 */
public final class ComposeTemplateLambda implements Function2 {
   public final o0.p_2 theme;
   public final CategoryData palette;
   public final String title;
   public final ProductCardActions icon;
   public final boolean enabled;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final boolean selected;
   public final Function0 trailing;
   public final Function1 onDismiss;
   public final Function2 content;
   /**
    * Changed bits stored at capture time, which invoke uses instead of the value it is passed.
    */
   public final int changed;
   /**
    * Second set of changed bits, passed without the extra bit.
    */
   public final int changedMask;

   public ComposeTemplateLambda(o0.p_2 theme, CategoryData palette, String title, ProductCardActions icon, boolean enabled, Function0 onClick, Function0 onLongClick, boolean selected, Function0 trailing, Function1 onDismiss, Function2 content, int changed, int changedMask) {
      this.theme = theme;
      this.palette = palette;
      this.title = title;
      this.icon = icon;
      this.enabled = enabled;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.selected = selected;
      this.trailing = trailing;
      this.onDismiss = onDismiss;
      this.content = content;
      this.changed = changed;
      this.changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Composer currentComposer = (Composer) composer;
      ((Number)changedArg).intValue();
      // With changed = 6, 6 | 1 = 7 is what updateChangedFlags receives.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // No bit is ORed in here, unlike the line above.
      int changedMaskFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedMask);
      Function1 onDismiss = this.onDismiss;
      Function2 content = this.content;
      // Argument order must match VallaTixContent's parameters exactly, with changedFlags
      // before changedMaskFlags.
      VallaTixScreen.VallaTixContent(this.theme, this.palette, this.title, this.icon, this.enabled, this.onClick, this.onLongClick, this.selected, this.trailing, onDismiss, content, currentComposer, changedFlags, changedMaskFlags);
      return Unit.INSTANCE;
   }
}
