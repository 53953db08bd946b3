/*
 * Holds the quantity from a successful load as a LoadState value. Equality and hashing use the
 * quantity alone. toString starts with Success(quantity= and hands the number and a closing
 * parenthesis to StringUtils2.appendWithSuffix.
 */
package app.result2;

import util.StringUtils2;

public final class SuccessResult implements LoadState {
    public final int quantity;

    public SuccessResult(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        return this.quantity == ((SuccessResult) obj).quantity;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.quantity);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(quantity=");
        return StringUtils2.appendWithSuffix(this.quantity, ")", sb);
    }
}
