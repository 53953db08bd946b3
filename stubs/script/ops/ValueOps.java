// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

import java.math.BigDecimal;

/**
 * The tag script's conversions and comparisons, with JavaScript's rules: to string, to number, to
 * integer, truthiness, strict and loose equality, less-than. A null element (a list's hole) counts
 * as undefined.
 */
public final class ValueOps {
    private ValueOps() {
    }

    /** Break, continue and return completions (undefined and null are ordinary values). */
    public static boolean isControlSignal(ScriptValue value) {
        return value instanceof CompletionValue && value != CompletionValue.UNDEFINED && value != CompletionValue.NULL;
    }

    /** Undefined, null, booleans, numbers and strings. */
    public static boolean isPrimitive(ScriptValue value) {
        return value == null || value == CompletionValue.UNDEFINED || value == CompletionValue.NULL
                || value instanceof BooleanValue || value instanceof NumberValue || value instanceof StringValue;
    }

    public static String asString(ScriptValue value) {
        if (value == null || value == CompletionValue.UNDEFINED) {
            return "undefined";
        }
        if (value instanceof CompletionValue) {
            return ((CompletionValue) value).kind;
        }
        if (value instanceof StringValue) {
            return ((StringValue) value).value;
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).value.toString();
        }
        if (value instanceof NumberValue) {
            return numberToString(((NumberValue) value).value);
        }
        if (value instanceof AuthenticatedRequest) {
            // A list joins its elements with commas; holes, undefined and null join as "".
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (ScriptValue element : ((AuthenticatedRequest) value).elements) {
                if (!first) {
                    builder.append(',');
                }
                first = false;
                if (element != null && element != CompletionValue.UNDEFINED && element != CompletionValue.NULL) {
                    builder.append(asString(element));
                }
            }
            return builder.toString();
        }
        if (value instanceof FunctionValue) {
            return "function";
        }
        return "[object Object]";
    }

    private static String numberToString(double number) {
        if (Double.isNaN(number)) {
            return "NaN";
        }
        if (Double.isInfinite(number)) {
            return number > 0 ? "Infinity" : "-Infinity";
        }
        if (number == 0.0d) {
            return "0";
        }
        if (number == Math.floor(number) && Math.abs(number) < 1e21) {
            return new BigDecimal(number).toPlainString();
        }
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    public static double asNumber(ScriptValue value) {
        if (value == null || value == CompletionValue.UNDEFINED) {
            return Double.NaN;
        }
        if (value == CompletionValue.NULL) {
            return 0.0d;
        }
        if (value instanceof NumberValue) {
            return ((NumberValue) value).value;
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).value ? 1.0d : 0.0d;
        }
        if (value instanceof StringValue) {
            return stringToNumber(((StringValue) value).value);
        }
        if (value instanceof AuthenticatedRequest) {
            // A list converts through its string form: [] is 0, [5] is 5, [1,2] is NaN.
            return stringToNumber(asString(value));
        }
        return Double.NaN;
    }

    private static double stringToNumber(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return 0.0d;
        }
        switch (trimmed) {
            case "Infinity":
            case "+Infinity":
                return Double.POSITIVE_INFINITY;
            case "-Infinity":
                return Double.NEGATIVE_INFINITY;
            default:
                break;
        }
        if (trimmed.startsWith("0x") || trimmed.startsWith("0X")) {
            try {
                return Long.parseLong(trimmed.substring(2), 16);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        // Java's parser also takes "NaN", "Infinity" spelt otherwise and a d/f suffix, which a
        // script number never has.
        char last = trimmed.charAt(trimmed.length() - 1);
        if (!Character.isDigit(last) && last != '.') {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(trimmed);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The number without its fraction (towards zero); NaN is 0 and the infinities stay. */
    public static double asInteger(ScriptValue value) {
        double number = asNumber(value);
        if (Double.isNaN(number)) {
            return 0.0d;
        }
        if (Double.isInfinite(number) || number == 0.0d) {
            return number;
        }
        return number > 0 ? Math.floor(number) : Math.ceil(number);
    }

    public static boolean isTruthy(ScriptValue value) {
        if (value == null || value == CompletionValue.UNDEFINED || value == CompletionValue.NULL) {
            return false;
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).value;
        }
        if (value instanceof NumberValue) {
            double number = ((NumberValue) value).value;
            return number != 0.0d && !Double.isNaN(number);
        }
        if (value instanceof StringValue) {
            return !((StringValue) value).value.isEmpty();
        }
        return true;
    }

    /** ===: same type and same value; NaN equals nothing, 0 equals -0; lists, objects and functions by identity. */
    public static Boolean strictEquals(ScriptValue left, ScriptValue right) {
        ScriptValue a = left == null ? CompletionValue.UNDEFINED : left;
        ScriptValue b = right == null ? CompletionValue.UNDEFINED : right;
        if (a instanceof NumberValue && b instanceof NumberValue) {
            return ((NumberValue) a).value.doubleValue() == ((NumberValue) b).value.doubleValue();
        }
        if (a instanceof StringValue && b instanceof StringValue) {
            return ((StringValue) a).value.equals(((StringValue) b).value);
        }
        if (a instanceof BooleanValue && b instanceof BooleanValue) {
            return ((BooleanValue) a).value.equals(((BooleanValue) b).value);
        }
        return a == b;
    }

    /** ==: undefined equals null; numbers, strings and booleans compare as numbers; a list, object or function as its string. */
    public static Boolean looseEquals(ScriptValue left, ScriptValue right) {
        ScriptValue a = left == null ? CompletionValue.UNDEFINED : left;
        ScriptValue b = right == null ? CompletionValue.UNDEFINED : right;
        if (a.getClass() == b.getClass() && !(a instanceof CompletionValue)) {
            return strictEquals(a, b);
        }
        boolean aNullish = a == CompletionValue.UNDEFINED || a == CompletionValue.NULL;
        boolean bNullish = b == CompletionValue.UNDEFINED || b == CompletionValue.NULL;
        if (aNullish || bNullish) {
            return aNullish && bNullish;
        }
        if (a instanceof CompletionValue || b instanceof CompletionValue) {
            return a == b;
        }
        if (a instanceof BooleanValue) {
            return looseEquals(new NumberValue(asNumber(a)), b);
        }
        if (b instanceof BooleanValue) {
            return looseEquals(a, new NumberValue(asNumber(b)));
        }
        boolean aPrimitive = isPrimitive(a);
        boolean bPrimitive = isPrimitive(b);
        if (aPrimitive && bPrimitive) {
            // a number and a string
            return asNumber(a) == asNumber(b);
        }
        if (aPrimitive) {
            return looseEquals(a, new StringValue(asString(b)));
        }
        if (bPrimitive) {
            return looseEquals(new StringValue(asString(a)), b);
        }
        return a == b;
    }

    /** <: two strings by their characters, anything else as numbers (false when either is NaN). */
    public static Boolean lessThan(ScriptValue left, ScriptValue right) {
        ScriptValue a = isPrimitive(left) ? left : new StringValue(asString(left));
        ScriptValue b = isPrimitive(right) ? right : new StringValue(asString(right));
        if (a instanceof StringValue && b instanceof StringValue) {
            return ((StringValue) a).value.compareTo(((StringValue) b).value) < 0;
        }
        double x = asNumber(a);
        double y = asNumber(b);
        if (Double.isNaN(x) || Double.isNaN(y)) {
            return false;
        }
        return x < y;
    }

    /** +: the sum of the two as numbers. */
    public static double addNumbers(ScriptValue left, ScriptValue right) {
        return asNumber(left) + asNumber(right);
    }
}
