/*
 * One no-argument function type covers thirty different static calls, spread across content card,
 * action receiver, internal location and Play location classes. The int given to the constructor
 * selects the call, and invoke returns that call's result unchanged as an Object. No other state
 * is held, so every invocation of one instance reaches the same method, and an instance can be
 * invoked any number of times.
 */
package com.braze.jetpackcompose.contentcards;

import com.braze.jetpackcompose.contentcards.cards.ContentCardKt;
import com.braze.location.BrazeActionReceiver;
import com.braze.location.BrazeInternalLocationApi;
import com.braze.location.GooglePlayLocationUtils;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {

    /**
     * Values 0 to 28 each name one explicit case. Any other value, negative or above 28, falls
     * through to the default and calls GooglePlayLocationUtils.o.
     */
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Cases 0 to 4 call ContentCardsListKt and case 5 calls ContentCardKt, all without
                // arguments.
                return ContentCardsListKt.k();
            case 1:
                return ContentCardsListKt.h();
            case 2:
                return ContentCardsListKt.g();
            case 3:
                return ContentCardsListKt.w();
            case 4:
                return ContentCardsListKt.b();
            case 5:
                return ContentCardKt.e();
            case 6:
                // Cases 6 to 9 go to BrazeActionReceiver, its nested ActionReceiver or that
                // class's Companion. Cases 10 to 16 go to BrazeInternalLocationApi, and cases 17
                // onward go to GooglePlayLocationUtils.
                return BrazeActionReceiver.a();
            case 7:
                return BrazeActionReceiver.b();
            case 8:
                return BrazeActionReceiver.ActionReceiver.c();
            case 9:
                return BrazeActionReceiver.ActionReceiver.Companion.b();
            case 10:
                return BrazeInternalLocationApi.k();
            case 11:
                return BrazeInternalLocationApi.i();
            case 12:
                return BrazeInternalLocationApi.e();
            case 13:
                return BrazeInternalLocationApi.b();
            case 14:
                return BrazeInternalLocationApi.j();
            case 15:
                return BrazeInternalLocationApi.f();
            case 16:
                return BrazeInternalLocationApi.h();
            case 17:
                return GooglePlayLocationUtils.K();
            case 18:
                return GooglePlayLocationUtils.s();
            case 19:
                return GooglePlayLocationUtils.i();
            case 20:
                return GooglePlayLocationUtils.M();
            case 21:
                return GooglePlayLocationUtils.E();
            case 22:
                return GooglePlayLocationUtils.f();
            case 23:
                return GooglePlayLocationUtils.l();
            case 24:
                return GooglePlayLocationUtils.w();
            case 25:
                return GooglePlayLocationUtils.v();
            case 26:
                return GooglePlayLocationUtils.e();
            case 27:
                return GooglePlayLocationUtils.x();
            case 28:
                return GooglePlayLocationUtils.H();
            default:
                return GooglePlayLocationUtils.o();
        }
    }
}
