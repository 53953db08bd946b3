/*
 * Holds seven values and, when invoked with a Composer and an Integer, passes them to t0_2.e along
 * with the composer and a flags value computed from store, then returns Unit.
 */
package app.callbacks2;

import app.bridge.ComposeUtils;
import app.bridge.Composer;
import app.modifier.ModifierChain;
import app.question.QuestionWidgetState;
import app.survey.model.SurveyAnswerData;

import com.google.crypto.tink.shaded.protobuf.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRetryAction implements Function2 {
    public final ModifierChain filter;
    public final SurveyAnswerData key;
    public final int store;
    public final int index;
    public final QuestionWidgetState state;
    public final boolean enabled;
    public final String text;

    /**
     * The last constructor argument goes to store, and the first int goes to index.
     */
    public ComposeRetryAction(ModifierChain modifierChain, SurveyAnswerData surveyAnswerData, int i, QuestionWidgetState questionWidgetState, boolean z10, String str, int i10) {
        this.filter = modifierChain;
        this.key = surveyAnswerData;
        this.index = i;
        this.state = questionWidgetState;
        this.enabled = z10;
        this.text = str;
        this.store = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // store | 1 sets the lowest bit before ComposeUtils.updateChangedFlags, so a store of 4 is
        // passed in as 5; index is passed before state.
        t0_2.e(this.filter, this.key, this.index, this.state, this.enabled, this.text, (Composer) obj, ComposeUtils.updateChangedFlags(this.store | 1));
        return Unit.INSTANCE;
    }
}
