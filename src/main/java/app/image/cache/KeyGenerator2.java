package app.image.cache;

import app.imagerequest.MapperContext;

/** Generates string keys for provided data. */
public interface KeyGenerator2 {
  /** Generates a string key. */
  String generateKey(Object data, MapperContext extras);
}
