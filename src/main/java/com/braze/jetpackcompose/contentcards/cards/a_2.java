/*
 * Captures a card, a one-argument function, a styling object and two ints, then exposes them as a
 * two-argument function that takes a Compose Composer and an Integer change mask. invoke casts
 * both arguments and forwards the captured values, followed by the two arguments, to
 * ContentCardKt.a or ContentCardKt.c according to the selector.
 */
package com.braze.jetpackcompose.contentcards.cards;

import androidx.compose.runtime.Composer;

import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling;
import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {

    /**
     * Selector taken from the last constructor argument: 0 routes to ContentCardKt.a, and any
     * other value routes to ContentCardKt.c.
     */
    public final int a;

    public final Card b;
    public final Function1 c;
    public final ContentCardStyling d;
    public final int e;
    public final int f;

    /**
     * Constructor order differs from field order: the leading ints i and i2 become e and f, while
     * the trailing int i3 becomes the selector a.
     */
    public a_2(Card card, Function1 function1, ContentCardStyling contentCardStyling, int i, int i2, int i3) {
        this.a = i3;
        this.b = card;
        this.c = function1;
        this.d = contentCardStyling;
        this.e = i;
        this.f = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer. Any other type makes the cast throw
                // ClassCastException, and null throws NullPointerException on unboxing.
                int changed = ((Integer) obj2).intValue();
                return ContentCardKt.a(this.b, this.c, this.d, this.e, this.f, composer, changed);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return ContentCardKt.c(this.b, this.c, this.d, this.e, this.f, composer2, changed2);
            }
        }
    }
}
