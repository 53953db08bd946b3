/*
 * Final class implementing n2_2 directly, whose single constructor forwards the A1_2 builder to
 * t1_2.
 */
package app.proto;

import com.google.protobuf.A1_2;
import com.google.protobuf.n2_2;
import com.google.protobuf.t1_2;

public final class MessageTypeNine extends t1_2 implements n2_2 {

    public MessageTypeNine(A1_2 builder) {
        super(builder);
    }

}
