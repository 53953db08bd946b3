// Stand-in for androidx.webkit:webkit's WebViewCompat: web message listeners are kept per WebView
// (pages are not run here), and postFromPage delivers a message as a page of an allowed origin
// would.
package androidx.webkit;

import android.net.Uri;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewCompat {
    public interface WebMessageListener {
        void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame,
                JavaScriptReplyProxy replyProxy);
    }

    private static final class Registration {
        final String jsObjectName;
        final Set<String> allowedOriginRules;
        final WebMessageListener listener;

        Registration(String jsObjectName, Set<String> allowedOriginRules, WebMessageListener listener) {
            this.jsObjectName = jsObjectName;
            this.allowedOriginRules = allowedOriginRules;
            this.listener = listener;
        }
    }

    private static final WeakHashMap<WebView, List<Registration>> registrations = new WeakHashMap<>();

    private WebViewCompat() {
    }

    public static void addWebMessageListener(WebView webView, String jsObjectName, Set<String> allowedOriginRules,
            WebMessageListener listener) {
        if (allowedOriginRules == null || allowedOriginRules.isEmpty() || allowedOriginRules.contains("")) {
            throw new IllegalArgumentException("allowedOriginRules must not be empty");
        }
        synchronized (registrations) {
            List<Registration> list = registrations.computeIfAbsent(webView, k -> new ArrayList<>());
            for (Registration r : list) {
                if (r.jsObjectName.equals(jsObjectName)) {
                    throw new IllegalArgumentException("jsObjectName " + jsObjectName + " was already added.");
                }
            }
            list.add(new Registration(jsObjectName, allowedOriginRules, listener));
        }
    }

    public static void removeWebMessageListener(WebView webView, String jsObjectName) {
        synchronized (registrations) {
            List<Registration> list = registrations.get(webView);
            if (list != null) list.removeIf(r -> r.jsObjectName.equals(jsObjectName));
        }
    }

    /**
     * What a page's {@code jsObjectName.postMessage(message)} does: the listener is called when
     * the page's origin matches an allowed rule ("*", an exact origin, or a scheme such as
     * "file://"). Returns the reply proxy, or null when no listener took the message.
     */
    public static JavaScriptReplyProxy postFromPage(WebView webView, String jsObjectName, String message, Uri origin) {
        Registration found = null;
        synchronized (registrations) {
            List<Registration> list = registrations.get(webView);
            if (list != null) {
                for (Registration r : list) if (r.jsObjectName.equals(jsObjectName)) found = r;
            }
        }
        if (found == null || !originAllowed(found.allowedOriginRules, origin)) return null;
        JavaScriptReplyProxy proxy = new JavaScriptReplyProxy();
        found.listener.onPostMessage(webView, new WebMessageCompat(message), origin, true, proxy);
        return proxy;
    }

    private static boolean originAllowed(Set<String> rules, Uri origin) {
        String text = origin == null ? "" : origin.toString();
        for (String rule : rules) {
            if (rule.equals("*") || text.equals(rule) || text.startsWith(rule)) return true;
        }
        return false;
    }
}
