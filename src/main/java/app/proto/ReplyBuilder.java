/*
 * Subclasses t1_2 and implements n2_2 directly, forwarding its A1_2 parent to the superclass
 * constructor.
 */
package app.proto;

import com.google.protobuf.A1_2;
import com.google.protobuf.n2_2;
import com.google.protobuf.t1_2;

@SuppressWarnings("unused")
public final class ReplyBuilder extends t1_2 implements n2_2 {

    public ReplyBuilder(A1_2 parent) {
        super(parent);
    }
}
