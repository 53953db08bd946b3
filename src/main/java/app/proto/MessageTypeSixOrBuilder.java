/*
 * Declares no members beyond n2_2; MessageTypeSix implements it as its own type.
 */
package app.proto;

import com.google.protobuf.n2_2;

public interface MessageTypeSixOrBuilder extends n2_2 {
}
