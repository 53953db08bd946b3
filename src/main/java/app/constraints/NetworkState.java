package app.constraints;

import app.product.format.StringUtils2;
import app.util.AppendHelper;

/**
 * Represents the state of the network at a given moment.
 *
 * @property isConnected: Whether or not the device is connected to a network.
 * @property isValidated: Whether or not the device has validated network connectivity recently.
 * @property isMetered: Whether or not the connected network is metered.
 * @property isNotRoaming: Whether or not the connected network is not roaming.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    /**
     * Any combination of the four flags is accepted; nothing here checks, for example, that
     * isValidated implies isConnected.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // Equal only when all four flags match.
        if (this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // All four flags feed the hash, matching the four fields compared in equals. Adding or
        // dropping a field in one method requires the same change in the other.
        return Boolean.hashCode(this.isNotRoaming) + AppendHelper.combineHash(AppendHelper.combineHash(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        return StringUtils2.appendClosing(sb, this.isNotRoaming, ')');
    }
}
