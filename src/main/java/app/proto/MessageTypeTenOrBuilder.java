package app.proto;

import com.google.protobuf.n2_2;

/**
 * The read side of MessageTypeTen's message, as its builder implements it; it adds no members.
 */
public interface MessageTypeTenOrBuilder extends n2_2 {
}
