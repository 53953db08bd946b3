/*
 * Final message class with a single constructor that forwards its A1_2 builder to t1_2.
 */
package app.proto;

import com.google.protobuf.A1_2;
import com.google.protobuf.t1_2;

public final class MessageTypeEight extends t1_2 implements MessageTypeEightOrBuilder {

    public MessageTypeEight(A1_2 builder) {
        super(builder);
    }

}
