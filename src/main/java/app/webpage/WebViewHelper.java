/*
 * Decides whether a URL belongs to the shop's domains and uses that decision to gate JavaScript
 * alerts and to spot account pages, logging each decision through AppLogger. isFromShop holds the
 * shared check. It first runs a case-insensitive prefix test against the main shop origin. Failing
 * that, it matches the URL's host against ALLOWED_DOMAINS by exact name, subdomain suffix or
 * pattern. logHistory only writes a web view's back-forward list to the log.
 */
package app.webpage;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import formatting.LogFormatter;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.regex.Pattern;

import logging.AppLogger;
import logging.Logger2;

public abstract class WebViewHelper {

    /**
     * Each entry is compared with a URL's host by matchesDomain. The last entry holds a character
     * class, so it can match only through the regex branch, since a host never contains brackets.
     */
    public static final String[] ALLOWED_DOMAINS = {"https://www.beautyshop.example", "beautyshop.example", "beautyshop-stag.preview.example", "beautyshop[a-zA-Z0-9]*.media.example"};

    /**
     * Returns true only if the view, the URL, the message and jsResult are all non-null, the URL
     * passes isFromShop, and StringsKt.isBlank(message) is false. jsResult is never confirmed or
     * cancelled here, so the caller must do it.
     */
    public static boolean checkAlert(WebView webview, String url, String message, JsResult jsResult) {
        Object value;
        Logger2 logger = AppLogger.instance;
        // Logged before any check, so rejected calls appear in the log too.
        logger.log(LogFormatter.format("checkAlert ", message, " - ", url));
        Object confirmed = null;
        if (webview != null) {
            logger.log("checkAlert has view");
            if (url != null) {
                if (isFromShop(url)) {
                    value = url;
                } else {
                    value = null;
                }
                if (value != null) {
                    logger.log("checkAlert url is within shop domain");
                    if (message == null) {
                        value = null;
                    } else if (StringsKt.isBlank(message)) {
                        value = null;
                    } else {
                        value = message;
                    }
                    if (value != null) {
                        logger.log("checkAlert message is not empty");
                        if (jsResult != null) {
                            logger.log("checkAlert has result to confirm");
                            // Reached only once every earlier check has passed; jsResult itself is
                            // checked just for null.
                            confirmed = Boolean.TRUE;
                        }
                    }
                }
            }
        }
        if (confirmed != null) {
            return true;
        }
        return false;
    }

    public static boolean isFromShop(String url) {
        boolean fromShop;
        if (url != null) {
            if (!(StringsKt.startsWith(url, "https://www.beautyshop.example", true) && endsAuthority(url, "https://www.beautyshop.example".length()))) {
                Uri uri = Uri.parse(url);
                String[] domains = ALLOWED_DOMAINS;
                int length = domains.length;
                String match = null;
                int i = 0;
                while (true) {
                    if (i < length) {
                        String domain = domains[i];
                        String authority = uri.getHost();
                        // A URL that parses without a host, such as a relative path, matches no
                        // entry and is rejected.
                        if (authority != null && matchesDomain(authority, domain)) {
                            match = domain;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (match != null) {
                    fromShop = true;
                } else {
                    fromShop = false;
                }
            } else {
                fromShop = true;
            }
        } else {
            fromShop = false;
        }
        Logger2 logger = AppLogger.instance;
        StringBuilder sb = new StringBuilder("isFromShop ");
        sb.append(fromShop);
        sb.append(" - ");
        sb.append(url);
        logger.log(sb.toString());
        return fromShop;
    }

    /** A URL of the shop's own pages, the ones the web-view configuration is sent to. */
    public static boolean isFirstPartyUrl(String url) {
        return isFromShop(url);
    }

    /** A shop page under an account path (sign-in, registration), which the app may open natively. */
    public static boolean isAuthRequest(String url) {
        if (!isFromShop(url)) {
            return false;
        }
        for (String segment : Uri.parse(url).getPathSegments()) {
            if (segment.equalsIgnoreCase("account")) {
                return true;
            }
        }
        return false;
    }

    private static boolean endsAuthority(String url, int index) {
        if (url.length() == index) {
            return true;
        }
        char c = url.charAt(index);
        return c == '/' || c == '?' || c == '#';
    }

    private static boolean matchesDomain(String host, String domain) {
        // Locale.ROOT keeps lower-casing independent of the device language.
        String lowerHost = host.toLowerCase(Locale.ROOT);
        String lowerDomain = domain.toLowerCase(Locale.ROOT);
        // Exact host or any subdomain, for example shop.beautyshop.example against
        // beautyshop.example.
        if (lowerHost.equals(lowerDomain) || lowerHost.endsWith("." + lowerDomain)) {
            return true;
        }
        // Dots are escaped but other pattern characters stay live. The last entry becomes
        // (.*\.)?beautyshop[a-zA-Z0-9]*\.media\.example, which matches the whole host
        // cdn.beautyshop01.media.example, ignoring case.
        return Pattern.compile("(.*\\.)?" + domain.replace(".", "\\."), Pattern.CASE_INSENSITIVE).matcher(host).matches();
    }

    public static void logHistory(WebBackForwardList webBackForwardList) {
        if (webBackForwardList != null) {
            int size = webBackForwardList.getSize();
            for (int i = 0; i < size; i++) {
                WebHistoryItem itemAtIndex = webBackForwardList.getItemAtIndex(i);
                // Assumes every index below getSize() has an item; each line shows the URL, the
                // original URL and whether it is the current entry.
                AppLogger.instance.log("parseHistory: " + itemAtIndex.getUrl() + " - from " + itemAtIndex.getOriginalUrl() + " - is Current " + (i == webBackForwardList.getCurrentIndex()));
            }
        }
    }
}
