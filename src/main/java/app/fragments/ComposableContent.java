/*
 * Composable content holding one string, drawn according to the variant set at construction.
 * Variant 0 draws the string as text. Variant 1 draws a fixed drawable resource, passing the
 * string as the second argument to PainterImage. Any other variant lays the string out through
 * ComposeLayoutNode with a colour and size descriptor. Every branch first checks the changed flags
 * and skips its group when nothing needs redrawing.
 */
package app.fragments;

import app.paint.ColorPainter;

import app.layout.ParamsPart;
import app.layout.TextDefaults;

import app.painter.ImageTarget;

import app.resources.BuiltinSerializers;

import app.style.PainterDescriptor;
import app.style.IconDimension;

import app.bridge.Composer;
import app.bridge.ComposerImpl;

import app.deeplink3.AppHelpers;

import app.ui.shared.SharedUiUtilsKt;

import app.util4.SharedHelpers;

import app.modifier.ModifierChain;
import app.modifier.ModifierCompanion;

import app.theme.CardColors;

import app.style.ColorValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas, the one drawn being chosen by the variant.
 */
public final class ComposableContent implements Function2 {
    /**
     * Only 0 and 1 have their own cases; 2, -1 or any other value falls to the default branch.
     */
    public final int variant;
    public final String text;

    public ComposableContent(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object $composer, Object param_1) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) $composer;
                // The same skip test is used in every branch: redraw unless flag bits & 3 equal 2
                // while the composer is skipping; for example, flags 6 with skipping true skips.
                if (
                    (((Number) param_1).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()
                    ) {
                    // An empty string emits nothing at all, and text must be non-null here or
                    // length() throws.
                    if(text.length() > 0) {
                        com.bumptech.glide.e_2.k(null, text, 0L, 0, false, composer, 0, 29);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) $composer;
                if (
                    (((Number) param_1).intValue() & 3) != 2 || !((ComposerImpl) composer1).getSkipping()
                    ) {
                    o0.p_2 m1 = androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.c_2.b(ModifierCompanion.instance, 1.0f),
                        2.6058395f
                    );
                    // drawable resource id
                    ImageTarget painter = BuiltinSerializers.painterResource(
                        2131231263,
                        composer1,
                        0
                    );
                    ParamsPart params = TextDefaults.defaultParams;
                    SharedHelpers.PainterImage(painter, text, m1, null, params, 0.0f, null, composer1, 24960, 104);
                } else {
                    ((ComposerImpl) composer1).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) $composer;
                if (
                    (((Number) param_1).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()
                    ) {
                    // The size is packed from 16 and the colour is taken from
                    // CardColors.unpickedColor; both go into one PainterDescriptor together with
                    // IconDimension(3) and the constant 108.
                    long sizeValue = SharedUiUtilsKt.packInt(16);
                    long unpickedColor = CardColors.unpickedColor;

                    PainterDescriptor descriptor = new PainterDescriptor(
                        new ColorPainter(unpickedColor),
                        new ColorValue(sizeValue),
                        new IconDimension(3),
                        108
                    );

                    AppHelpers.ComposeLayoutNode(text, null, descriptor, 0, composer2, 0, 10);
                } else {
                    ((ComposerImpl)composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
