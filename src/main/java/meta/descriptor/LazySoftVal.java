/*
 * Computes a value lazily through initializer and caches it behind a SoftReference, so the garbage
 * collector may drop it under memory pressure and the next invoke then recomputes it. A null
 * result is cached as LazyValueBase.NULL_VALUE and turned back into null when read. Concurrent
 * callers may each run the initializer, and the last write to the volatile field wins.
 */
package meta.descriptor;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;
import model.CacheableValue;

public final class LazySoftVal extends LazyValueBase implements Function0 {
   public final Function0 initializer;
   public volatile SoftReference cachedValue = null;

   public LazySoftVal(CacheableValue initialValue, Function0 initializer) {
      super();
      if (initializer == null) {
         throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
      }

      this.initializer = initializer;
      // A null initialValue leaves the cache empty, so the first invoke runs the initializer.
      if (initialValue != null) {
         this.cachedValue = new SoftReference(initialValue);
      }
   }

   @Override
   public final Object invoke() {
      SoftReference cached = this.cachedValue;
      // A stored NULL_VALUE stands for a computed null result.
      Object nullValue = LazyValueBase.NULL_VALUE;
      if (cached != null) {
         Object value = cached.get();
         if (value != null) {
            return value == nullValue ? null : value;
         }
      }

      Object value = this.initializer.invoke();
      this.cachedValue = new SoftReference(value != null ? value : nullValue);
      return value;
   }
}
