// Stands in for the merged class of library statics app.deeplink3.L_2 under its second obfuscated
// name (ch.L_2), a thin subclass (Java callers reach the statics through it).
package ch;

public final class L_2 extends app.deeplink3.L_2 {
    private L_2() {
    }

    /** TypeIntersectionScope.create: the member scopes of types under one name. */
    public static Th.o_2 s(String message, java.util.List<ai.x_2> types) {
        return app.deeplink3.AppHelpers.Companion.createIntersectionScope(message, types);
    }
}
