package app.renteRel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.analytics.AnalyticsProvider;
import app.bridge2.HeroImageStyle;
import app.compat.ParcelReader;
import app.fragment.callbacks.FragmentCallbacks;
import app.fragments.FragmentActionAdapter;
import app.learn.nav.LearnLandingLambda;
import app.media2.VideoTracker;
import app.prefs.sync.UiState;
import app.ui2.ComposeUiHelpers;

import androidx.compose.foundation.lazy.LazyListState;

import com.elvalin.magic.learn.domain.LearnTag;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds up to five arguments and restarts one of four composables with them, chosen by kind. The
 * general constructor takes kind explicitly, while the second fixes kind 2 and takes its arguments
 * in a different order. invoke ignores the incoming changed value and builds one set of flags,
 * shared by every branch, from the stored changed with bit 0 set. Each branch casts the generic
 * fields to the types its target expects, so the fields must match the chosen kind.
 */
public final class MultiDispatchLambda implements Function2 {
   // Selects which composable is restarted with the captured arguments.
   public final int kind;
   public final Object first;
   public final int changed;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Arguments are stored by name, not by position, so first through fifth must be given in the
    * order the chosen branch reads them.
    */
   public MultiDispatchLambda(int changed, int kind, Object first, Object second, Object third, Object fourth, Object fifth) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Composer currentComposer = (Composer) composer;
      ((Number)changedArg).intValue();
      int kind = this.kind;
      // Computed once before the switch; with changed = 4 every branch gets updateChangedFlags(5).
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      switch (kind) {
         case 0:
            // Kind 0 passes all five fields in field order.
            FragmentActionAdapter actionAdapter = (FragmentActionAdapter)this.fifth;
            android.support.v4.media.session.b_2.g((o0.p_2)this.first, (LazyListState)this.second, (UiState)this.third, (Function2)this.fourth, actionAdapter, currentComposer, changedFlags);
            break;
         case 1:
            AnalyticsProvider analytics = (AnalyticsProvider)this.fourth;
            HeroImageStyle imageStyle = (HeroImageStyle)this.fifth;
            // Kind 1 also passes the fields in order, with second as a Function1 and third as a
            // List.
            ComposeUiHelpers.ProductCarousel((o0.p_2)this.first, (Function1)this.second, (List)this.third, analytics, imageStyle, currentComposer, changedFlags);
            break;
         case 2:
            ArrayList items = (ArrayList)this.first;
            LearnTag tag = (LearnTag)this.third;
            FragmentCallbacks tagCallbacks = (FragmentCallbacks)this.fourth;
            VideoTracker tagTracker = (VideoTracker)this.fifth;
            // Kind 2 passes third before second, matching LearnTagsContent's order rather than
            // field order.
            app.auth2.ComposeUtils.LearnTagsContent(items, tag, (LazyListState)this.second, tagCallbacks, tagTracker, currentComposer, changedFlags);
            break;
         // Any kind other than 0, 1 or 2, such as 3 or -1, reaches LandingContent.
         default:
            LearnLandingLambda landing = (LearnLandingLambda)this.fourth;
            VideoTracker landingTracker = (VideoTracker)this.fifth;
            ParcelReader.LandingContent((List)this.first, (LazyListState)this.second, (FragmentCallbacks)this.third, landing, landingTracker, currentComposer, changedFlags);
      }

      return Unit.INSTANCE;
   }

   /**
    * Fixes kind to 2 and takes the LearnTag second and the LazyListState third, unlike the field
    * order.
    */
   public MultiDispatchLambda(ArrayList first, LearnTag third, LazyListState second, FragmentCallbacks fourth, VideoTracker fifth, int changed) {
      this.kind = 2;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changed = changed;
   }
}
