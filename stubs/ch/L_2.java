// Stands in for the merged class of library statics app.deeplink3.L_2 under its second obfuscated
// name (ch.L_2), a thin subclass (Java callers reach the statics through it).
package ch;

public final class L_2 extends app.deeplink3.L_2 {
    private L_2() {
    }
}
