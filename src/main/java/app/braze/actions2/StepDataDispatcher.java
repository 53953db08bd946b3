/*
 * Defers one of six static calls that each take only a StepData, packaging it as a Function0 whose
 * invoke returns that call's result unchanged.
 */
package app.braze.actions2;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

// One Function0 shared by several lambdas; caseIndex picks the body that runs.
public final class StepDataDispatcher implements Function0 {
    public final int caseIndex;
    public final StepData stepData;

    /**
     * Takes the index first, while the other two dispatchers in this package take it last.
     */
    public StepDataDispatcher(int caseIndex, StepData stepData) {
        this.caseIndex = caseIndex;
        this.stepData = stepData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 4 map to fixed calls; 5 and any value outside 0 to 4, including negatives,
        // fall to StepData.d.
        switch (this.caseIndex) {
            case 0:
                Object obj = BrazeActionParser.a(this.stepData);
                return obj;
            case 1:
                // Cases 1 and 2 go to the subscription step classes rather than to StepData or the
                // parser.
                Object obj2 = SetEmailSubscriptionStep.b(this.stepData);
                return obj2;
            case 2:
                Object obj3 = SetPushNotificationSubscriptionStep.a(this.stepData);
                return obj3;
            case 3:
                Object obj4 = StepData.c(this.stepData);
                return obj4;
            case 4:
                Object obj5 = StepData.a(this.stepData);
                return obj5;
            default:
                Object obj6 = StepData.d(this.stepData);
                return obj6;
        }
    }
}
