/*
 * Adds no members to n2_2; ProfileBuilder reaches n2_2 through this interface.
 */
package app.proto;

import com.google.protobuf.n2_2;

@SuppressWarnings("unused")
public interface ProfileOrBuilder extends n2_2 {

}
