/*
 * Holds a g2_2 constant built with the same arguments as StringDefaults.STRING_STRING_DEFAULT, yet
 * a separate instance.
 */
package app.proto;

import com.google.protobuf.B3_2;
import com.google.protobuf.g2_2;

@SuppressWarnings("unused")
public abstract class StringDefaultsCopy {
    public static final g2_2 EMPTY_STRING_DEFAULT =
            new g2_2(B3_2.STRING,
                    B3_2.STRING,
                    "");

}
