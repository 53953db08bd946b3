package app.proto;

import com.google.protobuf.n2_2;

/**
 * Extends n2_2 without adding members; SimpleMessageA implements it.
 */
public interface MessageOwnerA extends n2_2 { }
