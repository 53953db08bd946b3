/*
 * Supplies the body of the screen wrapper. Unless its group is skipped, it calls
 * ScaffoldLayout.scaffold with every optional slot left null or zero and a remembered
 * StoreSelectorComposable as the content. That composable receives the login state, scroll state,
 * back-button flag, back callback, navigation items and title this lambda was built with.
 */
package account.navigation;

import app.bridge.UiComposer;
import app.bridge.UiComposerImpl;
import app.lambda.LambdaFactory;
import app.profile.StoreLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ScrollState;

import ui.ScaffoldLayout;

public final class ScaffoldContentLambda implements Function2 {

    public final String title;
    public final LoginScreen state;
    public final ScrollState navController;
    public final boolean showBackButton;
    public final Function0 onBack;
    public final StoreLocationViewModel navigationItems;

    public ScaffoldContentLambda(
        LoginScreen state,
        ScrollState navController,
        boolean showBackButton,
        Function0 onBack,
        StoreLocationViewModel navigationItems,
        String title) {
        this.state = state;
        this.navController = navController;
        this.showBackButton = showBackButton;
        this.onBack = onBack;
        this.navigationItems = navigationItems;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Skips recomposition when nothing changed and the composer allows it.
        if ((((Number) obj2).intValue() & 3) != 2 || !((UiComposerImpl) ((UiComposer) obj)).canSkip()) {
            ScaffoldLayout.scaffold(null, null, null, null,
                null,
                0,
                0L,
                0L,
                null,
                LambdaFactory.remember(
                    1380421734,
                    new StoreSelectorComposable(state, navController, showBackButton, onBack, navigationItems, title),
                    (UiComposer) obj),
                (UiComposer) obj,
                805306368,
                511);
        } else {
            ((UiComposerImpl) ((UiComposer) obj)).skipGroup();
        }
        return Unit.INSTANCE;
    }
}
