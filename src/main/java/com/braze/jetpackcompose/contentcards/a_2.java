/*
 * Wraps two cards as a no-argument function whose invoke hands both cards, in stored order, to one
 * of two static methods on ContentCardsListKt.
 */
package com.braze.jetpackcompose.contentcards;

import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {

    /**
     * Selector fixed at construction: 0 calls ContentCardsListKt.r, and any other value calls
     * ContentCardsListKt.p.
     */
    public final int a;

    public final Card b;
    public final Card c;

    public a_2(Card card, Card card2, int i) {
        this.a = i;
        this.b = card;
        this.c = card2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ContentCardsListKt.r(this.b, this.c);
            default:
                return ContentCardsListKt.p(this.b, this.c);
        }
    }
}
