/*
 * Turns values and screen data into short text for analytics warnings. describeValue reduces a
 * value to a coarse string, buildScreenInfo reads screen size and default locale into an
 * ErrorInfo, and the two discard methods log a warning naming the dropped hit. The kind given to
 * the constructor decides whether setInstance publishes this object as the static instance.
 */
package script.ops;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AnalyticsTracker extends CalendarRepository {
    private final void flushQueue() {
    }

    private final void resetSession() {
    }

    public static AnalyticsTracker instance;
    public final int kind;

    /**
     * Returns null for null, exact text for integers under 100 in magnitude and for booleans, a
     * power-of-ten range for larger integers, the canonical class name for a Throwable and "-" for
     * any other type.
     */
    public static final String describeValue(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Integer) {
            // Integers are widened to Long so both sizes share the numeric path below.
            obj = Long.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof Long) {
            if (Math.abs(((Number) obj).longValue()) < 100) {
                return obj.toString();
            }
            // larger numbers are reported only as their order-of-magnitude range
            char firstChar = obj.toString().charAt(0);
            String digits = String.valueOf(Math.abs(((Number) obj).longValue()));
            StringBuilder sb = new StringBuilder();
            String sign = firstChar == '-' ? "-" : "";
            sb.append(sign);
            // Example: 12345 has five digits, giving 10000...99999; -250 has three digits and the
            // sign on both ends, giving -100...-999.
            sb.append(Math.round(Math.pow(10.0d, digits.length() - 1)));
            sb.append("...");
            sb.append(sign);
            sb.append(Math.round(Math.pow(10.0d, digits.length()) - 1.0d));
            return sb.toString();
        }
        if (obj instanceof Boolean) {
            return obj.toString();
        }
        if (obj instanceof Throwable) {
            return obj.getClass().getCanonicalName();
        }
        return "-";
    }

    @Override
    public final void setInstance() {
        switch (kind) {
            case 0:
                // Only kind 0 registers itself; the class lock serialises writes to the static
                // field.
                synchronized (AnalyticsTracker.class) {
                    instance = this;
                    return;
                }
            default:
                return;
        }
    }

    public ErrorInfo buildScreenInfo() {
        checkInitialized();
        DisplayMetrics displayMetrics = ((Context) getEnvironment().context).getResources().getDisplayMetrics();
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.language = ContainerLog.toLanguageTag(Locale.getDefault());
        errorInfo.screenWidth = displayMetrics.widthPixels;
        errorInfo.screenHeight = displayMetrics.heightPixels;
        return errorInfo;
    }

    public void discardHit(Hit hit, String str) {
        String hitText = hit.toString();
        logWarning("Discarding hit. ".concat(str), hitText);
    }

    public void discardHitWithParams(String str, HashMap map) {
        StringBuilder sb = new StringBuilder();
        // Entries are joined as key=value with commas, e.g. {a=1, b=2} gives a=1,b=2 in HashMap
        // iteration order; a non-String key or value fails the cast.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
        }
        String params = sb.toString();
        logWarning("Discarding hit. ".concat(str), params);
    }

    public AnalyticsTracker(Dispatcher dispatcher, int i) {
        super(dispatcher);
        this.kind = i;
    }
}
