/*
 * Fills, once at class load, an int table indexed by MethodToInvoke ordinal with the numbers 1 to
 * 7, one per listed constant. It is sized from values().length, so it matches the enum loaded at
 * run time. For example, if NEW_BUILDER has ordinal 1, slot 1 holds 2.
 */
package app.proto.generated;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MethodSwitchMapC {
    // Maps each MethodToInvoke constant to its case index in the message's switch.
    public static final int[] $SwitchMap$com$google$protobuf$z1_2 = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so a constant absent at run time raises
        // NoSuchFieldError for that slot alone. The slot keeps 0 and class initialization still
        // completes.
        try {
            $SwitchMap$com$google$protobuf$z1_2[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$z1_2[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$z1_2[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$z1_2[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$z1_2[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$z1_2[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$z1_2[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
