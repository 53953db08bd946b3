/*
 * Declares nothing beyond n2_2; TokenBuilder implements n2_2 directly, not this interface.
 */
package app.proto;

import com.google.protobuf.n2_2;

@SuppressWarnings("unused")
public interface TokenOrBuilder extends n2_2 {

}
