/*
 * ApiResult whose status is always 200, because the only constructor fixes it. equals compares
 * status, so any two instances are equal, and hashCode is 200 for each.
 */
package app.media.serialization;

import text.StringUtils2;

public final class Success implements ApiResult {
    public final int status;

    public Success() {
        this.status = 200;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        return this.status == ((Success) other).status;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Success(status=");
        return StringUtils2.appendValue(this.status, ")", sb);
    }
}
