/*
 * Declares nothing beyond n2_2; AccountBuilder implements n2_2 directly, not this interface.
 */
package app.proto;

import com.google.protobuf.n2_2;

public interface AccountOrBuilder extends n2_2 {

}
