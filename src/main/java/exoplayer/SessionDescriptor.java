package exoplayer;

import L2.m_2;
import L2.y_2;

import android.media.metrics.LogSessionId;

import java.util.Objects;

/**
 * Identifies a session by its tag, an optional {@link SessionIdHolder} and the {@link #identity}
 * object of the instance.
 */
public final class SessionDescriptor {

  static {
    // Builds one descriptor and discards it. The branch matches the condition that the tag-only
    // constructor passes to m_2.i.
    if (y_2.a < 31) {
      new SessionDescriptor("");
    } else {
      new SessionDescriptor(SessionIdHolder.NONE, "");
    }
  }

  /** The session id holder, or null if the descriptor was created from a tag alone. */
  public final SessionIdHolder sessionIdHolder;

  /** The tag of this session. */
  public final String tag;

  /** Makes every instance distinct in {@link #equals(Object)}. */
  public final Object identity;

  public SessionDescriptor(SessionIdHolder sessionIdHolder, String tag) {
    this.sessionIdHolder = sessionIdHolder;
    this.tag = tag;
    // A new identity for each instance means two descriptors with equal tag and holder are still
    // unequal.
    this.identity = new Object();
  }

  public SessionDescriptor(LogSessionId sessionId, String tag) {
    this(new SessionIdHolder(sessionId), tag);
  }

  public SessionDescriptor(String tag) {
    m_2.i(y_2.a < 31);
    this.sessionIdHolder = null;
    this.tag = tag;
    this.identity = new Object();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SessionDescriptor)) {
      return false;
    }
    SessionDescriptor that = (SessionDescriptor) o;
    // Because identity is unique, this holds only for the same instance. hashCode uses the same
    // three fields, so the two stay consistent.
    return Objects.equals(tag, that.tag)
        && Objects.equals(sessionIdHolder, that.sessionIdHolder)
        && Objects.equals(identity, that.identity);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tag, sessionIdHolder, identity);
  }
}
