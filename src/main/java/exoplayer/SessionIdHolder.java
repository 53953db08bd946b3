package exoplayer;

import android.media.metrics.LogSessionId;

/** Holds a {@link LogSessionId}. */
public final class SessionIdHolder {

  /** An instance whose sessionId is {@link LogSessionId#LOG_SESSION_ID_NONE}. */
  public static final SessionIdHolder NONE =
      new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

  /**
   * Stored as given. No null check is made.
   */
  public final LogSessionId sessionId;

  public SessionIdHolder(LogSessionId sessionId) {
    this.sessionId = sessionId;
  }
}
