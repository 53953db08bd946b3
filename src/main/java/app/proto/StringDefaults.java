/*
 * Holds one shared static g2_2 constant, built from B3_2.STRING passed twice plus a string
 * default; abstract, so not instantiable.
 */
package app.proto;

import com.google.protobuf.B3_2;
import com.google.protobuf.g2_2;

@SuppressWarnings("unused")
public abstract class StringDefaults {
    public static final g2_2 STRING_STRING_DEFAULT =
            new g2_2(B3_2.STRING,
                    B3_2.STRING,
                    "");

}
