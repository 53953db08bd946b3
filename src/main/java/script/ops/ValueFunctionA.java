/*
 * Script functions over a container reached through owner, with kind choosing the behaviour: 0
 * disables the container, 1 extracts a parameter from the stored _ldl string, 2 returns the
 * payload, and any other kind looks up a stored value by key with an optional fallback.
 */
package script.ops;

import app.preferences.ContextHolder;
import app.parcel2.Assert;

public final class ValueFunctionA extends BaseFunction {
    public final int kind;
    public final com.google.firebase.messaging.g_2 owner;

    public ValueFunctionA(com.google.firebase.messaging.g_2 source, int i) {
        super();
        this.kind = i;
        this.owner = source;
    }

    @Override
    public final ScriptValue invoke(ContextHolder authenticationBinding, ScriptValue... scriptValues) {
        switch (this.kind) {
            case 0:
                // Takes no arguments; it only sets the container's enabled flag to false.
                Assert.checkArgument(scriptValues.length == 0);
                ((ContainerHolder) ((ContainerOwner) this.owner.b).holder).enabled = false;
                return CompletionValue.UNDEFINED;
            case 1:
                // Every failed check here returns an empty string, not UNDEFINED: no or undefined
                // first argument, no _ldl value, a non-string _ldl, or a conv mismatch.
                if (scriptValues.length != 0 && scriptValues[0] != CompletionValue.UNDEFINED) {
                    Object stored = ((ContainerHolder) ((ContainerOwner) this.owner.b).holder).getValues().get("_ldl");
                    if (stored == null) {
                        return new StringValue("");
                    }
                    ScriptValue ldlValue = ContainerLog.toScriptValue(stored);
                    if (!(ldlValue instanceof StringValue)) {
                        return new StringValue("");
                    }
                    String ldl = ((StringValue) ldlValue).value;
                    // The first argument must equal the conv parameter of _ldl; only then is the
                    // second argument used as the name of the parameter to return.
                    if (!ValueFormatter.getParameter(ldl, "conv").equals(ContainerLog.asString(scriptValues[0]))) {
                        return new StringValue("");
                    }
                    // A missing or undefined second argument passes null as the name; a null
                    // result from getParameter also becomes an empty string.
                    String parameter = ValueFormatter.getParameter(ldl, (scriptValues.length <= 1 || scriptValues[1] == CompletionValue.UNDEFINED) ? null : ContainerLog.asString(scriptValues[1]));
                    return parameter != null ? new StringValue(parameter) : new StringValue("");
                }
                return new StringValue("");
            case 2:
                Assert.checkArgument(scriptValues.length == 0);
                return ContainerLog.toScriptValue(((ContainerHolder) ((ContainerOwner) this.owner.b).holder).payload);
            default:
                // Needs at least a key; e.g. with stored values {x=5}, arguments (y, 7) return 7,
                // (x, 7) return 5, and (y) alone converts null.
                Assert.checkArgument(scriptValues.length > 0);
                int i = 1;
                String key = ContainerLog.asString(scriptValues[0]);
                Object value = ((ContainerHolder) ((ContainerOwner) this.owner.b).holder).getValues().get(key);
                if (value != null) {
                    i = 0;
                }
                // fall back to the second argument when nothing is stored under the key
                if (i != 0 && scriptValues.length > 1) {
                    value = scriptValues[1];
                }
                return ContainerLog.toScriptValue(value);
        }
    }
}
