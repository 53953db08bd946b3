/*
 * Adds no members to n2_2; SessionBuilder reaches n2_2 through this interface.
 */
package app.proto;

import com.google.protobuf.n2_2;

@SuppressWarnings("unused")
public interface SessionOrBuilder extends n2_2 {

}
