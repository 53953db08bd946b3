package app.update;

/** The companion of ConsentState (the compiled enum keeps one; nothing is called on it). */
public final class ConsentStateCompanion {
}
