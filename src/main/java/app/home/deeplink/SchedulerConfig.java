/*
 * Holds a clock and a map from priority to ConfigValue, and turns a priority, a target scheduling
 * time and an attempt count into a retry delay that grows with each attempt. Equality and hashing
 * compare both fields.
 */
package app.home.deeplink;

import time.Clock2;

import java.util.HashMap;

import priority.JobPriority;

public final class SchedulerConfig {
  public final Clock2 clock;
  public final HashMap values;

  public SchedulerConfig(Clock2 clock, HashMap values) {
    this.clock = clock;
    this.values = values;
  }

  // Backoff delay for the given attempt, at least the time left until schedulingTime
  // and at most the priority's maxAllowedDelay.
  public final long computeDelay(
      JobPriority priority, long schedulingTime, int numberOfAttempts) {
    // This is the time left until schedulingTime; once that time has passed it is negative and
    // cannot raise the result.
    long timeElapsed = schedulingTime - clock.getTime();
    ConfigValue configValue =
        (ConfigValue) values.get(priority);
    long delta = configValue.delta;
    // Zero-based attempt. For the first attempt, base*attempt is 0, its log is negative infinity,
    // the ratio is -0.0 and factor becomes 1.0.
    int attempt = numberOfAttempts - 1;
    // Floors base at 2, so a delta of 0 or 1 still gives the logarithm a value that grows with
    // attempt.
    long base = delta > 1L ? delta : 2L;
    double factor =
        Math.max(
            1.0,
            Math.log(10000.0)
                / Math.log(base * attempt));
    // Example: delta 30000 and numberOfAttempts 3 give attempt 2, log(10000)/log(60000) ≈ 0.84, so
    // factor is 1 and the delay is 9*30000 = 270000. That value is then raised to timeElapsed if
    // smaller and capped at maxAllowedDelay.
    return Math.min(
        Math.max(
            (long)
                (Math.pow(3.0, attempt)
                    * delta
                    * factor),
            timeElapsed),
        configValue.maxAllowedDelay);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.clock))
          && (this.values.equals(that.values));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock + ", "
        + "values=" + values
        + "}";
  }
}
