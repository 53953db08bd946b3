/*
 * A final t1_2 subclass implementing n2_2; its constructor only forwards the builder.
 */
package app.proto;

import com.google.protobuf.A1_2;
import com.google.protobuf.n2_2;
import com.google.protobuf.t1_2;

public final class SimpleMessageE extends t1_2 implements n2_2 {

  public SimpleMessageE(A1_2 builder) {
    super(builder);
  }

}
