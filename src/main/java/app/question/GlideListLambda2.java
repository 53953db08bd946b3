/*
 * Re-runs one of three question composables with captured arguments: variant 0 calls e_2.i, 1
 * calls e_2.h, and any other value calls e_2.g. Each call passes the modifier, survey question,
 * widget state and video tracker, the given composer, and flags derived from the stored changed
 * value.
 */
package app.question;

import app.survey.model.SurveyQuestionData;
import app.modifier.ModifierChain;
import app.media2.VideoTracker;
import com.bumptech.glide.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlideListLambda2 implements Function2 {

    public final int variant;
    public final SurveyQuestionData item;
    public final ModifierChain modifier;
    public final QuestionWidgetState widgetState;
    public final VideoTracker tracker;
    /**
     * Flags captured at construction; every branch forces bit 0 on before updateChangedFlags, so a
     * stored 6, for example, is passed in as 7.
     */
    public final int changed;

    public GlideListLambda2(ModifierChain modifierChain, SurveyQuestionData item, QuestionWidgetState questionWidgetState, VideoTracker videoTracker, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifierChain;
        this.item = item;
        this.widgetState = questionWidgetState;
        this.tracker = videoTracker;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.bridge.UiComposer composer;
        // The variant is fixed per instance, so one object always calls the same function.
        switch (this.variant) {
            case 0:
                composer = (app.bridge.UiComposer) obj;
                ((Integer) obj2).intValue();
                e_2.i(this.modifier, this.item, this.widgetState, this.tracker, composer, app.bridge.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (app.bridge.UiComposer) obj;
                ((Integer) obj2).intValue();
                e_2.h(this.modifier, this.item, this.widgetState, this.tracker, composer, app.bridge.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                composer = (app.bridge.UiComposer) obj;
                ((Integer) obj2).intValue();
                e_2.g(this.modifier, this.item, this.widgetState, this.tracker, composer, app.bridge.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
