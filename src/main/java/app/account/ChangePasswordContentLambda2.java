/*
 * Composable bodies for the change-password screen, chosen by variant. Any nonzero variant hands
 * setContent a composable lambda that wraps a variant-0 instance over the same fragment. Variant 0
 * remembers three ChangePasswordFunction callbacks keyed on the fragment. It passes them to
 * ChangePasswordContent together with the fragment's password fields, errors, validation state and
 * submit state. Both branches return Unit.
 */
package app.account;

import app.bridge.UiComposer;
import app.bridge.UiComposerImpl;
import app.bridge.ComposerCompanion;
import app.bridge.ComposerEmptyMarker;
import app.bridge.ContentItem;
import app.auth2.ScreenContent;
import app.composable.ComposableLambdas;
import com.elvalin.magic.view.me.ChangePasswordFragment;
import app.common.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangePasswordContentLambda2 implements Function2 {

    /**
     * 0 renders the form itself and every other value builds the host content, so new behaviour
     * needs a new case ahead of default.
     */
    public final int variant;
    public final ChangePasswordFragment fragment;

    public ChangePasswordContentLambda2(ChangePasswordFragment changePasswordFragment, int variant) {
        this.variant = variant;
        this.fragment = changePasswordFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer it = (UiComposer) obj;
                UiComposerImpl skipComposer;
                // The low two bits of the flags equal 2 when the caller reports no change; for
                // example, flags 6 give 6 & 3 = 2. The body is skipped only if that holds and the
                // composer is also skipping; otherwise it runs.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (UiComposerImpl) it).skipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    ChangePasswordFragment changePasswordFragment = this.fragment;
                    androidx.compose.runtime.MutableState<String> newPassword = changePasswordFragment.getNewPassword();
                    UiComposerImpl contentComposer = (UiComposerImpl) it;
                    // Each callback is remembered and only rebuilt when the fragment instance changes.
                    contentComposer.startGroup(516016928);
                    boolean firstChanged = contentComposer.changed(changePasswordFragment);
                    Object firstValue = contentComposer.rememberedValue();
                    // A slot still holding EMPTY has never been written, so the first composition
                    // builds each callback whatever changed returns.
                    ComposerEmptyMarker empty = ComposerCompanion.EMPTY;
                    if (firstChanged || firstValue == empty) {
                        firstValue = new ChangePasswordFunction(changePasswordFragment, 0);
                        contentComposer.updateRememberedValue(firstValue);
                    }
                    Function0 firstCallback = (Function0) firstValue;
                    contentComposer.endGroup(false);
                    // Each remembered slot sits in its own group with a distinct key; keep the
                    // three groups in this order so each callback reads back its own slot.
                    contentComposer.startGroup(516019324);
                    boolean secondChanged = contentComposer.changed(changePasswordFragment);
                    Object secondValue = contentComposer.rememberedValue();
                    if (secondChanged || secondValue == empty) {
                        secondValue = new ChangePasswordFunction(changePasswordFragment, 1);
                        contentComposer.updateRememberedValue(secondValue);
                    }
                    Function0 secondCallback = (Function0) secondValue;
                    contentComposer.endGroup(false);
                    contentComposer.startGroup(516028430);
                    boolean thirdChanged = contentComposer.changed(changePasswordFragment);
                    Object thirdValue = contentComposer.rememberedValue();
                    if (thirdChanged || thirdValue == empty) {
                        thirdValue = new ChangePasswordFunction(changePasswordFragment, 2);
                        contentComposer.updateRememberedValue(thirdValue);
                    }
                    Function0 thirdCallback = (Function0) thirdValue;
                    contentComposer.endGroup(false);
                    // ChangePasswordFunction variants 0, 1 and 2 become the first, second and
                    // third callbacks; the fragment itself is passed between the second callback
                    // and the validation state.
                    Dimension.ChangePasswordContent(newPassword, changePasswordFragment.getConfirmPassword(), changePasswordFragment.getNewPasswordError(), changePasswordFragment.getConfirmPasswordError(), firstCallback, secondCallback, changePasswordFragment, changePasswordFragment.getValidationState(), changePasswordFragment.getSubmitState(), changePasswordFragment.getCurrentPassword(), thirdCallback, contentComposer, 0, 0);
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer = (UiComposer) obj;
                // Same skip test as variant 0, inverted: content is set unless the low bits of the
                // flags are 2 and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((UiComposerImpl) composer).skipping()) {
                    ScreenContent.setContent(ComposableLambdas.composableLambda(-2071362524, new ChangePasswordContentLambda2(this.fragment, 0), composer), composer, 6);
                } else {
                    ((UiComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
