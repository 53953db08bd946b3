package app.image.cache;

import U4.o_2;

/** Generates string keys for provided data. */
public interface KeyGenerator2 {
  /** Generates a string key. */
  String generateKey(Object data, o_2 extras);
}
