/*
 * Defers one of five calls on a captured d8_2 source. Kinds 0 to 2 go to de_2.b, de_2.c and
 * de_2.e, kind 3 goes to x8_2.c, and any other kind goes to x8_2.d. Whatever the chosen call
 * returns is handed back as the invoke result.
 */
package app.functions;

import bo.app.d8_2;
import bo.app.de_2;
import bo.app.x8_2;

import kotlin.jvm.functions.Function0;

public final class SingleArgCall implements Function0 {
    public final int kind;
    public final d8_2 source;

    public SingleArgCall(d8_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return de_2.b(this.source);
            case 1:
                return de_2.c(this.source);
            case 2:
                return de_2.e(this.source);
            case 3:
                return x8_2.c(this.source);
            default:
                return x8_2.d(this.source);
        }
    }
}
