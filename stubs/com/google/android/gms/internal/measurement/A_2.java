// Stands in for Tag Manager's script comparator (R8 named it A_2; kind 1 is the one script.ops.ListOps
// sorts with): two list elements in the order the script function gives, its result read as a
// number (below 0: first before second). Undefined and holes go to the end, as in a script sort.
package com.google.android.gms.internal.measurement;

import java.util.Comparator;

import app.preferences.ContextHolder;
import script.ops.CompletionValue;
import script.ops.FunctionValue;
import script.ops.ScriptValue;
import script.ops.ValueOps;

public final class A_2 implements Comparator<Object> {
    private final int kind;
    private final Object first;
    private final Object second;

    public A_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(Object left, Object right) {
        if (kind != 1) {
            throw new IllegalStateException("no comparator of kind " + kind);
        }
        FunctionValue comparator = (FunctionValue) first;
        ContextHolder scope = (ContextHolder) second;
        boolean leftLast = left == null || left == CompletionValue.UNDEFINED;
        boolean rightLast = right == null || right == CompletionValue.UNDEFINED;
        if (leftLast || rightLast) {
            return leftLast == rightLast ? 0 : (leftLast ? 1 : -1);
        }
        double order = ValueOps.asNumber(comparator.function.call(scope, (ScriptValue) left, (ScriptValue) right));
        return order < 0 ? -1 : (order > 0 ? 1 : 0);
    }
}
