/*
 * Carries three counts describing a navigation update: the last common index, how many items are
 * popped and how many are added. All fields are final and set once in the constructor. Objects
 * compare equal only when all three counts match, and toString names each count in constructor
 * order.
 */
package app.webpage;

import app.util.AppendHelper;
import util.StringUtils2;

public final class NavigationUpdateSteps {
    public final int addedItems;
    public final int lastCommonIndex;
    public final int poppedItems;

    public NavigationUpdateSteps(int lastCommonIndex, int poppedItems, int addedItems) {
        this.lastCommonIndex = lastCommonIndex;
        this.poppedItems = poppedItems;
        this.addedItems = addedItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationUpdateSteps)) {
            return false;
        }
        NavigationUpdateSteps other = (NavigationUpdateSteps) obj;
        if (this.lastCommonIndex != other.lastCommonIndex || this.poppedItems != other.poppedItems || this.addedItems != other.addedItems) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads only the three fields that equals compares, so equal objects always hash alike.
        // lastCommonIndex is scaled by 31 before it and poppedItems go to AppendHelper.combine,
        // and the hash of addedItems is added last.
        return Integer.hashCode(this.addedItems) + AppendHelper.combine(this.poppedItems, Integer.hashCode(this.lastCommonIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationUpdateSteps(lastCommonIndex=");
        sb.append(this.lastCommonIndex);
        sb.append(", poppedItems=");
        sb.append(this.poppedItems);
        sb.append(", addedItems=");
        return StringUtils2.appendValue(sb, this.addedItems, ")");
    }
}
