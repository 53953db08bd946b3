/*
 * Holds one shared static g2_2 constant pairing B3_2.STRING with B3_2.INT64, defaulting to long
 * zero.
 */
package app.proto;

import com.google.protobuf.B3_2;
import com.google.protobuf.g2_2;

@SuppressWarnings("unused")
public abstract class StringLongDefaults {
    public static final g2_2 STRING_LONG_DEFAULT =
            new g2_2(B3_2.STRING,
                    B3_2.INT64,
                    0L);

}
