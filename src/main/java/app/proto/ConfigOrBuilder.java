/*
 * Adds no members to n2_2; ConfigBuilder reaches n2_2 through this interface.
 */
package app.proto;

import com.google.protobuf.n2_2;

@SuppressWarnings("unused")
public interface ConfigOrBuilder extends n2_2 {

}
