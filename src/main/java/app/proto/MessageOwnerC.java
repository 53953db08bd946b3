package app.proto;

import com.google.protobuf.n2_2;

/**
 * Extends n2_2 without declaring any members of its own.
 */
public interface MessageOwnerC extends n2_2 { }
