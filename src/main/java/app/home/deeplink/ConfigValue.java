/*
 * Value holding a backoff delta, an upper bound on delay and a set of flags, compared by value;
 * SchedulerConfig looks these up per priority to compute retry delays.
 */
package app.home.deeplink;

import java.util.Set;

public final class ConfigValue {
  public final long delta;
  public final long maxAllowedDelay;
  public final Set flags;
  public ConfigValue(
      long delta,
      long maxAllowedDelay,
      Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigValue) {
      ConfigValue that = (ConfigValue) o;
      // flags must be non-null, since equals and hashCode call methods on it without a check.
      return (this.delta == that.delta)
          && (this.maxAllowedDelay == that.maxAllowedDelay)
          && (this.flags.equals(that.flags));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit value into 32 bits by XORing its high half into its low half, the same
    // mixing Long.hashCode uses.
    h$ ^= (int) ((delta >>> 32) ^ delta);
    h$ *= 1000003;
    h$ ^= (int) ((maxAllowedDelay >>> 32) ^ maxAllowedDelay);
    h$ *= 1000003;
    h$ ^= flags.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ConfigValue{"
        + "delta=" + delta + ", "
        + "maxAllowedDelay=" + maxAllowedDelay + ", "
        + "flags=" + flags
        + "}";
  }
}
