/*
 * Returns Android's network-synchronised Clock from SystemClock through one static method.
 */
package app.braze.actions;

import android.os.SystemClock;

import java.time.Clock;

public abstract class NetworkClockProvider {
    public static Clock currentNetworkClock() {
        return SystemClock.currentNetworkTimeClock();
    }
}
