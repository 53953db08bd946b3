/*
 * Zero-argument script functions fixed by kind: the StringValue constructor gives kind 0,
 * returning the stored string each call, and the no-argument constructor gives kind 1, returning a
 * fresh NumberValue from the supplier in value.
 */
package script.ops;

import app.preferences.ContextHolder;
import support.NumberSupplier;
import app.parcel2.Assert;

public final class ValueFunctionC implements Invocable {
    public final int kind;
    public Object value;

    public ValueFunctionC(StringValue stringValue) {
        this.kind = 0;
        this.value = stringValue;
    }

    @Override
    public final ScriptValue invoke(ContextHolder authenticationBinding, ScriptValue... scriptValues) {
        switch (this.kind) {
            case 0:
                Assert.checkArgument(scriptValues != null);
                Assert.checkArgument(scriptValues.length == 0);
                return (StringValue) this.value;
            default:
                Assert.checkArgument(scriptValues != null);
                Assert.checkArgument(scriptValues.length == 0);
                // For kind 1, value must hold a NumberSupplier before invoke runs, since the
                // no-argument constructor leaves it null.
                return new NumberValue((double) ((NumberSupplier) this.value).get());
        }
    }

    public ValueFunctionC() {
        this.kind = 1;
    }
}
