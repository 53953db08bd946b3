package app.constraints;

import app.product.format.StringUtils2;

/**
 * Indicates that the constraints are not currently met.
 *
 * @property reason The reason for the constraint not being met.
 */
public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        // Equality and hash depend only on reason, so two instances with the same reason are
        // interchangeable as map keys or in state comparisons.
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    public final String toString() {
        return StringUtils2.appendClosing(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
