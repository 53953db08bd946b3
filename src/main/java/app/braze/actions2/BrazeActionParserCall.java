/*
 * Wraps a BrazeActionParser call that takes an action type and step data in a no-argument
 * Function0, so the call runs later through invoke and its result is returned as is.
 */
package app.braze.actions2;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

// One Function0 shared by several lambdas; caseIndex picks the body that runs.
public final class BrazeActionParserCall implements Function0 {
    /**
     * Fixed at construction; 0 selects c, and every other value, negatives included, selects b.
     */
    public final int caseIndex;
    public final BrazeActionParser.ActionType actionType;
    public final StepData stepData;

    public BrazeActionParserCall(BrazeActionParser.ActionType actionType, StepData stepData, int caseIndex) {
        this.caseIndex = caseIndex;
        this.actionType = actionType;
        this.stepData = stepData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Both stored fields are forwarded unchanged, so a null action type or step data
                // reaches c as null.
                Object obj = BrazeActionParser.c(this.actionType, this.stepData);
                return obj;
            default:
                Object obj2 = BrazeActionParser.b(this.actionType, this.stepData);
                return obj2;
        }
    }
}
