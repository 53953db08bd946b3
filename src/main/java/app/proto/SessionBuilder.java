/*
 * Builder implementing SessionOrBuilder whose constructor only passes its A1_2 parent to t1_2.
 */
package app.proto;

import com.google.protobuf.A1_2;
import com.google.protobuf.t1_2;

@SuppressWarnings("unused")
public final class SessionBuilder extends t1_2 implements SessionOrBuilder {

    public SessionBuilder(A1_2 parent) {
        super(parent);
    }
}
