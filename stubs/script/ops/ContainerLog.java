// Stand-in for Google Analytics' internal utility under the name script.ops's copied tracker calls
// (ContainerLog.toLanguageTag): a locale as lower-case "language-country", null without a language;
// and the Tag Manager log levels (verbose, warning, error, with a context or cause); and the script
// runtime's helpers the copied operations (script.ops.OpcodeFunction, ValueFunctionA) call by this
// name: the value rules (they are script.ops.ValueOps'), a Java value as a script value, and running a
// statement or a block in a scope (app.preferences.ContextHolder, whose interpreter evaluates).
package script.ops;

import android.os.Bundle;
import android.text.TextUtils;

import app.preferences.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ContainerLog {
    private static final String TAG = "GoogleTagManager";

    /** The resource parser container loaders use by default. */
    public static final com.google.firebase.perf.util.a_2 defaultParser = new com.google.firebase.perf.util.a_2(0);

    private ContainerLog() {
    }

    // The Tag Manager log (zzhq/zzho): each level writes to logcat under the library's tag.

    public static void verbose(String message) {
        android.util.Log.v(TAG, message);
    }

    public static void warning(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void warnWithContext(android.content.Context context, String message) {
        android.util.Log.w(TAG, message);
    }

    public static void warnWithCause(String message, Throwable cause) {
        android.util.Log.w(TAG, message, cause);
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void errorWithCause(String message, Throwable cause) {
        android.util.Log.e(TAG, message, cause);
    }

    // The levels the copied container loaders (app.dispatch, app.container) call.

    public static void error(String message, Throwable cause) {
        android.util.Log.e(TAG, message, cause);
    }

    public static void error(String message, Throwable cause, android.content.Context context) {
        android.util.Log.e(TAG, message, cause);
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void info(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static String toLanguageTag(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        StringBuilder sb = new StringBuilder(language.toLowerCase(locale));
        if (!TextUtils.isEmpty(locale.getCountry())) {
            sb.append('-').append(locale.getCountry().toLowerCase(locale));
        }
        return sb.toString();
    }

    // The script runtime (zzh).

    public static boolean isAbruptCompletion(ScriptValue value) {
        return ValueOps.isControlSignal(value);
    }

    public static boolean isPrimitive(ScriptValue value) {
        return ValueOps.isPrimitive(value);
    }

    public static String asString(ScriptValue value) {
        return ValueOps.asString(value);
    }

    public static double toNumber(ScriptValue value) {
        return ValueOps.asNumber(value);
    }

    public static double toInteger(ScriptValue value) {
        return ValueOps.asInteger(value);
    }

    public static double addNumbers(ScriptValue left, ScriptValue right) {
        return ValueOps.addNumbers(left, right);
    }

    public static boolean strictEquals(ScriptValue left, ScriptValue right) {
        return ValueOps.strictEquals(left, right);
    }

    public static boolean isTruthy(ScriptValue value) {
        return ValueOps.isTruthy(value);
    }

    /** The statement's value, by the scope's interpreter. */
    public static ScriptValue evaluate(ContextHolder scope, ScriptValue statement) {
        return (ScriptValue) scope.evaluate(statement);
    }

    /**
     * Runs the statements in order; the first break, continue or return ends the block and is its
     * result, else the block gives undefined.
     */
    public static CompletionValue executeBlock(ContextHolder scope, List<ScriptValue> statements) {
        for (ScriptValue statement : statements) {
            ScriptValue result = evaluate(scope, statement);
            if (isAbruptCompletion(result)) {
                return (CompletionValue) result;
            }
        }
        return CompletionValue.UNDEFINED;
    }

    /**
     * A value held outside the script (stored values, the event payload) as a script value: null as
     * null, strings, numbers and booleans as themselves, lists and arrays as lists, maps and bundles
     * as objects; a script value stays as it is.
     */
    public static ScriptValue toScriptValue(Object value) {
        if (value == null) {
            return CompletionValue.NULL;
        }
        if (value instanceof ScriptValue) {
            return (ScriptValue) value;
        }
        if (value instanceof String) {
            return new StringValue((String) value);
        }
        if (value instanceof Number) {
            return new NumberValue(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanValue((Boolean) value);
        }
        if (value instanceof List) {
            ArrayList<ScriptValue> elements = new ArrayList<>();
            for (Object element : (List<?>) value) {
                elements.add(toScriptValue(element));
            }
            return new AuthenticatedRequest(elements);
        }
        if (value instanceof Object[]) {
            ArrayList<ScriptValue> elements = new ArrayList<>();
            for (Object element : (Object[]) value) {
                elements.add(toScriptValue(element));
            }
            return new AuthenticatedRequest(elements);
        }
        if (value instanceof Map) {
            HashMap<String, ScriptValue> entries = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                entries.put(String.valueOf(entry.getKey()), toScriptValue(entry.getValue()));
            }
            return new ObjectValue(entries);
        }
        if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            HashMap<String, ScriptValue> entries = new HashMap<>();
            for (String key : bundle.keySet()) {
                entries.put(key, toScriptValue(bundle.get(key)));
            }
            return new ObjectValue(entries);
        }
        throw new IllegalArgumentException("Invalid value type: " + value.getClass().getName());
    }
}
