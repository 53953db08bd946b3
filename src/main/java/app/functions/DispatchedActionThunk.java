/*
 * Wraps many unrelated deferred actions behind one no-argument function, picked by an integer
 * selector and fed by three untyped slots. The constructor only stores the slots. invoke casts
 * them to whatever types the chosen branch expects, so whoever builds an instance must pair each
 * selector with matching arguments, or the cast fails when the action runs. Some branches return a
 * helper's result, while others change Compose state, launch coroutines, navigate or fire
 * callbacks and return Unit.
 */
package app.functions;

import category.CategoryAnalyticsTracker;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import bo.app.a3_2;
import bo.app.g9_2;
import bo.app.ib_2;
import bo.app.n2_2;
import bo.app.r1_2;

import com.braze.Braze;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.enums.GeofenceTransitionType;
import com.braze.models.inappmessage.InAppMessageBase;
import com.elvalin.magic.learn.domain.LearnTag;
import com.elvalin.magic.learn.domain.MediaInfo;
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment;
import com.elvalin.magic.shop.data.ProductCategoriesDataModel;
import com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment;
import com.elvalin.utils.magic.HrefData;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.flow.Flow;

import tasks.StateContextTask;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchedActionThunk implements Function0 {
    /**
     * Values 0 to 11 pick a listed branch; any other value, negative ones included, runs the
     * default branch.
     */
    public final int selector;
    /**
     * The meaning and type of first, second and third change with the selector; for example,
     * selector 4 expects a CoroutineScope, a MutableState and a Context, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchedActionThunk(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (this.selector) {
            case 0:
                // Because of the double cast, second must be a HashMap, not just any Map, or a
                // ClassCastException is thrown.
                return g9_2.a((ib_2) first, (Map) (HashMap) second, (JSONObject) third);
            case 1:
                return r1_2.a((r1_2) first, (a3_2) second, (String) third);
            case 2:
                return r1_2.a((r1_2) first, (InAppMessageBase) second, (String) third);
            case 3:
                return r1_2.a((r1_2) first, (JSONArray) second, (String) third);
            case 4:
                // The state is set to true before the launch, so observers see the change even
                // before the coroutine starts; the same state object is then handed to the task.
                MutableState state = (MutableState) second;
                state.setValue(Boolean.TRUE);
                StateContextTask task = new StateContextTask((Context) third, state, null);
                CoroutineLauncher.launch((CoroutineScope) first, null, null, task, 3);
                return Unit.INSTANCE;
            case 5:
                VallaTixQuestionsFragment fragment = (VallaTixQuestionsFragment) first;
                // The scope comes from the fragment, and the task also gets the flow and the
                // state-flow; invoke returns as soon as the launch is made.
                CoroutineLauncher.launch(androidx.lifecycle.w0_2.j(fragment), null, null, new app.vallatix.LoadQuestionsContinuation(fragment, (MutableStateFlow) third, (Flow) second, null), 3);
                return Unit.INSTANCE;
            case 6:
                // A new repository is built on every invoke, and nothing is kept between calls.
                return new search2.SearchRepository((app.prefs.sync.SettingsRepository) first, (app.learn.ui.LearnDependencies) second, (app.network.NetworkConnectivity) third);
            case 7:
                Function1 function = (Function1) first;
                // The callback and the tracker are each null-checked on their own, so a missing
                // callback still lets the event be tracked, and the reverse.
                if (function != null) {
                    function.invoke((ProductCategoriesDataModel) second);
                }
                CategoryAnalyticsTracker tracker = (CategoryAnalyticsTracker) third;
                if (tracker != null) {
                    tracker.trackEvent("content.select");
                }
                return Unit.INSTANCE;
            case 8:
                ((PLPImmersiveFragment) first).trackContentView(false);
                app.navigation.href.HrefRouter.LISTING_ROUTER.navigateToHref(((PLPImmersiveFragment) first).getNavController(), (HrefData) second, (String) third);
                Unit unit = Unit.INSTANCE;
                ((PLPImmersiveFragment) first).trackContentView(true);
                return Unit.INSTANCE;
            case 9:
                // Unboxing throws NullPointerException if the state holds null; third is set only
                // when first is false, but the function in second runs either way.
                if (!(Boolean) ((MutableState) first).getValue()) {
                    ((MutableState) third).setValue(Boolean.TRUE);
                }
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            case 10:
                ((Function2) first).invoke((MediaInfo) second, (LearnTag) third);
                return Unit.INSTANCE;
            case 11:
                return Braze.B1((String) first, (GeofenceTransitionType) second, (Braze) third);
            default:
                // Also reached for any out-of-range selector; third is passed on without a cast.
                return CachedConfigurationProvider.b((n2_2) first, (String) second, third);
        }
    }
}
