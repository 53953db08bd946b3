/*
 * Adds no members to n2_2; RequestBuilder reaches n2_2 through this interface.
 */
package app.proto;

import com.google.protobuf.n2_2;

@SuppressWarnings("unused")
public interface RequestOrBuilder extends n2_2 {

}
