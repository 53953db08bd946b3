package app.proto;

import com.google.protobuf.B3_2;
import com.google.protobuf.g2_2;

/**
 * Abstract, so it cannot be instantiated directly; it only holds a shared constant.
 */
public abstract class DefaultStrings {

  /** Entry with STRING key and value types and an empty default. */
  public static final g2_2 EMPTY_STRING_FIELD =
      new g2_2(B3_2.STRING, B3_2.STRING, "");
}
