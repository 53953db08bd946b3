// Stands in for part of Tag Manager's script runtime (Play services' internal measurement code, not
// served) that the copied script functions (script.ops.ListOps, OpcodeFunction, ValueFunctionA/B/C) use.
package script.ops;

/**
 * The script's special values: undefined and null, and the completions of break, continue and
 * return (a return carries the returned value). Only break, continue and return end a block.
 */
public class CompletionValue extends ScriptValue {
    public static final CompletionValue UNDEFINED = new CompletionValue("undefined", false, null);
    public static final CompletionValue NULL = new CompletionValue("null", false, null);
    public static final CompletionValue BREAK = new CompletionValue("break", false, null);
    public static final CompletionValue CONTINUE = new CompletionValue("continue", false, null);

    public final String kind;
    public final boolean isReturn;
    /** The returned value of a return completion; null for the others. */
    public final ScriptValue value;

    private CompletionValue(String kind, boolean isReturn, ScriptValue value) {
        this.kind = kind;
        this.isReturn = isReturn;
        this.value = value;
    }

    /** A return completion carrying returnValue. */
    public CompletionValue(ScriptValue returnValue) {
        this("return", true, returnValue);
    }
}
