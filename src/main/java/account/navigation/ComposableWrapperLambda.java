/*
 * Renders the screen wrapper. It is called with a composer and an int of change flags, and either
 * skips its group or wraps a remembered ScaffoldContentLambda. That lambda carries all five stored
 * fields plus a ScrollState taken from the composer.
 */
package account.navigation;

import app.auth2.ComposeUtils;
import app.bridge.UiComposer;
import app.bridge.UiComposerImpl;
import app.lambda.LambdaFactory;
import app.profile.StoreLocationViewModel;

import com.google.crypto.tink.shaded.protobuf.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ScrollState;

public final class ComposableWrapperLambda implements Function2 {

    public final LoginScreen state;
    public final boolean showBackButton;
    public final Function0 onBack;
    public final StoreLocationViewModel navigationItems;
    public final String title;

    public ComposableWrapperLambda(LoginScreen state, boolean showBackButton, Function0 onBack, StoreLocationViewModel navigationItems, String title) {
        this.state = state;
        this.showBackButton = showBackButton;
        this.onBack = onBack;
        this.navigationItems = navigationItems;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Skipping needs both conditions: the low two bits of the flags must equal 2, and the
        // composer must report that it can skip. For flags 6, 6 & 3 = 2, so a composer that can
        // skip skips. For flags 7, 7 & 3 = 3, so the content is always built.
        if ((((Number) obj2).intValue() & 3) == 2 && ((UiComposerImpl) ((UiComposer) obj)).canSkip()) {
            ((UiComposerImpl) ((UiComposer) obj)).skipGroup();
        } else {
            ScrollState navController = t0_2.z((UiComposer) obj);
            ComposeUtils.wrap(
                LambdaFactory.remember(
                    -1557039467,
                    new ScaffoldContentLambda(state, navController, showBackButton, onBack, navigationItems, title),
                    (UiComposer) obj),
                (UiComposer) obj,
                6);
        }
        return Unit.INSTANCE;
    }
}
