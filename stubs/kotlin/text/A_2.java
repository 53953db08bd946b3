// Stands in for a kotlin.text string helper (served: the Kotlin standard library) under the obfuscated
// name kotlin.text.A_2 as app.ui2.ComposeUiHelpers.normalizeUrl calls it: E(mask, text) rewrites the
// text after a url's scheme separator, each doubled path slash collapsed to one (StringsKt.replace with
// the old and new values fixed; the mask is the call's defaulted arguments); it hands on.
package kotlin.text;

public final class A_2 {
    private A_2() {
    }

    public static String E(int mask, String text) {
        return StringsKt.replace(text, "//", "/", false);
    }
}
