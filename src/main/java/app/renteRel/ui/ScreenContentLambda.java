package app.renteRel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fragments.FragmentActionAdapter;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one call to b_2.a with nine captured arguments, the current composer and flags built
 * from the stored changed value with bit 0 set. The constructor's parameter names do not match the
 * fields they fill, so the mapping there decides which value lands where.
 */
public final class ScreenContentLambda implements Function2 {
   public final o0.p_2 state;
   public final LazyListState navigator;
   public final int flags;
   public final Flow content;
   public final MutableStateFlow shape;
   public final Flow background;
   public final Function2 onDismiss;
   public final FragmentActionAdapter colors;
   public final Function0 onAction;
   public final int changed;

   /**
    * Stores snackbarHostState in flags, animationProvider in content, roundedCornerShape in shape,
    * option in background, formatFactory in onDismiss, layoutGlobals in colors and onDismiss in
    * onAction.
    */
   public ScreenContentLambda(o0.p_2 modifierChain, LazyListState navigationState, int snackbarHostState, Flow animationProvider, MutableStateFlow roundedCornerShape, Flow option, Function2 formatFactory, FragmentActionAdapter layoutGlobals, Function0 onDismiss, int changed) {
      this.state = modifierChain;
      this.navigator = navigationState;
      this.flags = snackbarHostState;
      this.content = animationProvider;
      this.shape = roundedCornerShape;
      this.background = option;
      this.onDismiss = formatFactory;
      this.colors = layoutGlobals;
      this.onAction = onDismiss;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Composer currentComposer = (Composer) composer;
      ((Number)changedArg).intValue();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      Flow it = this.content;
      MutableStateFlow flow = this.shape;
      Flow background = this.background;
      FragmentActionAdapter colors = this.colors;
      Function0 onAction = this.onAction;
      // Arguments go in field order, so swapping any constructor assignment changes what b_2.a
      // receives.
      android.support.v4.media.session.b_2.a(this.state, this.navigator, this.flags, it, flow, background, this.onDismiss, colors, onAction, currentComposer, changedFlags);
      return Unit.INSTANCE;
   }
}
