package app.renteRel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.crypto.tink.shaded.protobuf.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composes a padded block of title and trailing content only when enabled is false, invoking
 * leading first. It skips to the group end when the composer allows skipping and the low changed
 * bits ask for it.
 */
public final class PaddedContentLambda implements Function2 {
   public final boolean enabled;
   public final Function0 leading;
   public final Function0 title;
   public final Function0 trailing;

   public PaddedContentLambda(boolean z, Function0 function0, Function0 function02, Function0 function03) {
      this.enabled = z;
      this.leading = function0;
      this.title = function02;
      this.trailing = function03;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ComposerImpl composerImpl;
      // Skip when nothing changed and the composer allows skipping.
      if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else if (!this.enabled) {
         // Runs on every pass through this branch, before the content is emitted.
         this.leading.invoke();
         o0.p_2.Companion modifier = o0.p_2.Companion;
         float padding = 16;
         // Passes the modifier with values 16, 24, 16, 16, then title and trailing, to t0_2.a.
         t0_2.a(androidx.compose.foundation.layout.a_2.m(modifier, padding, 24, padding, padding), this.title, this.trailing, null, composer, 0, 8);
      }

      return Unit.INSTANCE;
   }
}
