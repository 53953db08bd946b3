package app.search;

/**
 * A settings value with no fields: every instance equals every other, hashCode returns one fixed
 * number, and toString returns a fixed text.
 */
public final class SearchSettings {

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSettings)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash stays consistent with equals, because all instances are equal.
        return 1192936118;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SearchSettings(applicationId=YOUR_APPLICATION_ID, apiKey=YOUR_API_KEY)";
    }
}
