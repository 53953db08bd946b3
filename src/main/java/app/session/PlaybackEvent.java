/*
 * Pairs a millisecond timestamp with a DropReason.
 */
package app.session;

public final class PlaybackEvent {
    public final DropReason reason;
    public final long timestampMs;

    static {
        DropReason unknownReason = DropReason.REASON_UNKNOWN;
    }

    public PlaybackEvent(long timestampMs, DropReason reason) {
        this.timestampMs = timestampMs;
        this.reason = reason;
    }
}
