/*
 * Plain mutable holder for five long timing values, each zero until set.
 */
package app.dispatch;

public final class TimingStats {
    public long startNanos;
    public long endNanos;
    public long totalNanos;
    public long minNanos;
    public long maxNanos;

}
