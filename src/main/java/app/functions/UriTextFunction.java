/*
 * Holds a Uri and a String and passes both, Uri first, to one of three static handlers. Selector 0
 * calls sd_2.a, 1 calls DefaultBannerWebViewClientListener.e, and any other value calls
 * DefaultInAppMessageWebViewClientListener.e.
 */
package app.functions;

import android.net.Uri;

import bo.app.sd_2;

import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class UriTextFunction implements Function0 {
    public final int selector;
    public final Uri uri;
    public final String text;

    /**
     * A null for either argument is stored as it is, because the constructor does not check it.
     */
    public UriTextFunction(Uri uri, String string, int n2) {
        this.selector = n2;
        this.uri = uri;
        this.text = string;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n2 = this.selector;
        Uri uri = this.uri;
        String string = this.text;
        switch (n2) {
            case 0: {
                return sd_2.a(uri, string);
            }
            case 1: {
                return DefaultBannerWebViewClientListener.e(uri, string);
            }
        }
        return DefaultInAppMessageWebViewClientListener.e(uri, string);
    }
}
