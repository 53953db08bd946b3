/*
 * Maps Variance ordinals to case numbers: invariant 1, in 2, out 3. A constant missing at runtime
 * leaves its slot at 0, which matches no case.
 */
package meta.descriptor;

import kotlin.reflect.jvm.internal.impl.types.Variance;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class VarianceSwitchMap {
   public static final int[] ordinalMap = new int[Variance.values().length];

   static {
      try {
         ordinalMap[Variance.INVARIANT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[Variance.IN_VARIANCE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[Variance.OUT_VARIANCE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
