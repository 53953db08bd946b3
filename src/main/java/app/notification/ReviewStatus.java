/*
 * Records whether a review prompt is allowed, plus two millisecond timestamps: a fixed reference
 * time and a last-prompt time. The last-prompt time starts equal to the reference time and is the
 * only field that can change.
 */
package app.notification;

public final class ReviewStatus {
    public final boolean isEnabled;
    public final long initialTimeMillis;
    public long currentTimeMillis;

    public ReviewStatus(long initialTimeMillis, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.initialTimeMillis = initialTimeMillis;
        this.currentTimeMillis = initialTimeMillis;
    }

    /** The names the review prompt reads these by: whether a prompt may show, since when, and the last prompt. */
    public final boolean getCanPrompt() {
        return this.isEnabled;
    }

    public final long getReferenceTime() {
        return this.initialTimeMillis;
    }

    public final long getLastPromptTime() {
        return this.currentTimeMillis;
    }

    public final void setLastPromptTime(long time) {
        this.currentTimeMillis = time;
    }

    /**
     * Only isEnabled and initialTimeMillis count for equality and hashing. Because the last-prompt
     * time is left out, calling setLastPromptTime never changes equals or hashCode, so an instance
     * stays stable as a hash key.
     */
    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ReviewStatus)) {
            return false;
        }
        if(this.isEnabled != ((ReviewStatus)object).isEnabled) {
            return false;
        }
        return this.initialTimeMillis == ((ReviewStatus)object).initialTimeMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.initialTimeMillis) + Boolean.hashCode(this.isEnabled) * 0x1F;
    }

    @Override
    public final String toString() {
        // The last-prompt time is not printed, so two instances can print the same text while
        // their last-prompt times differ.
        return "ReviewStatus(isEnabled=" + this.isEnabled + ", initialTimeMillis=" + this.initialTimeMillis + ")";
    }
}
