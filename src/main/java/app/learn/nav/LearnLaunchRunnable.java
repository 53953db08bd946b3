/*
 * Function0 that, when invoked, launches a coroutine on the captured scope for the captured
 * PagerState and returns Unit without waiting: kind 0 launches ObserveStepZeroCoroutine, any other
 * kind launches ObserveStepOneCoroutine. Each invocation starts a new coroutine.
 */
package app.learn.nav;

import androidx.compose.foundation.pager.PagerState;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LearnLaunchRunnable implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final PagerState action;

    public LearnLaunchRunnable(CoroutineScope coroutineScope, PagerState action, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ObserveStepZeroCoroutine primaryCoroutine = new ObserveStepZeroCoroutine(this.action);
                // The two nulls and the final 3 are passed as they stand; only the scope and the
                // coroutine vary between branches.
                CoroutineLauncher.launch(this.scope, null, null, primaryCoroutine, 3);
                return Unit.INSTANCE;
            }
            default: {
                ObserveStepOneCoroutine secondaryCoroutine = new ObserveStepOneCoroutine(this.action);
                CoroutineLauncher.launch(this.scope, null, null, secondaryCoroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
