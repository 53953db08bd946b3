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
     * the page's origin matches an allowed rule (see originAllowed). Returns the reply proxy, or null when no listener took the message.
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

    /**
     * The platform's rule matching: "*" matches any origin; SCHEME "://" with nothing after it (a
     * custom scheme such as "file://") matches that scheme; an http/https rule names a host (or a
     * "*." sub-domain pattern, which matches any deeper host but not the bare domain) and an optional
     * port, 80 for http and 443 for https when left out. Hosts compare case-insensitively.
     */
    private static boolean originAllowed(Set<String> rules, Uri origin) {
        for (String rule : rules) {
            if (ruleMatches(rule, origin)) return true;
        }
        return false;
    }

    static boolean ruleMatches(String rule, Uri origin) {
        if (rule.equals("*")) return true;
        if (origin == null) return false;
        int sep = rule.indexOf("://");
        if (sep <= 0) return false;
        String scheme = rule.substring(0, sep);
        String rest = rule.substring(sep + 3);
        if (origin.getScheme() == null || !scheme.equalsIgnoreCase(origin.getScheme())) return false;
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) return rest.isEmpty();
        if (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
        String hostPattern = rest;
        int rulePort = -1;
        int colon = rest.lastIndexOf(':');
        if (colon >= 0 && rest.indexOf(']', colon) < 0) {
            hostPattern = rest.substring(0, colon);
            try {
                rulePort = Integer.parseInt(rest.substring(colon + 1));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        int defaultPort = scheme.equalsIgnoreCase("http") ? 80 : 443;
        if (rulePort < 0) rulePort = defaultPort;
        int originPort = origin.getPort() < 0 ? defaultPort : origin.getPort();
        if (rulePort != originPort) return false;
        String host = origin.getHost();
        if (host == null) return false;
        host = host.toLowerCase(java.util.Locale.ROOT);
        hostPattern = hostPattern.toLowerCase(java.util.Locale.ROOT);
        if (hostPattern.startsWith("*.")) {
            String domain = hostPattern.substring(1);
            return host.endsWith(domain) && host.length() > domain.length();
        }
        return host.equals(hostPattern);
    }
}
