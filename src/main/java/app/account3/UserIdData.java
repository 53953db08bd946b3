/*
 * Result case carrying an integer user id, with value equality: two instances are equal exactly
 * when their userId values match, and hashCode is derived from that same field.
 */
package app.account3;

public final class UserIdData extends Result {
    public final int userId;

    public UserIdData(int i) {
        this.userId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof UserIdData)) {
            return false;
        }
        return this.userId == ((UserIdData) obj).userId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        return app.util.StringUtils2.g(this.userId, ")", new StringBuilder("Data(userId="));
    }
}
