/*
 * Value holder whose only field, empty, is set to false by the only constructor. As a result,
 * every instance equals every other one and they all share one hash code.
 */
package app.featureflags;

public final class Experiments {
    public final boolean empty;

    public Experiments() {
        this.empty = false;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof Experiments)) {
            return false;
        }
        return this.empty == ((Experiments)object).empty;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.empty);
    }

    @Override
    public final String toString() {
        return "Experiments(empty=" + this.empty + ")";
    }
}
