// Stand-in for androidx.media3:media3-ui's DefaultTimeBar: keeps position, buffered position and
// duration, and tells its scrub listeners.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultTimeBar extends View {
    public interface OnScrubListener {
        void onScrubStart(DefaultTimeBar timeBar, long position);

        void onScrubMove(DefaultTimeBar timeBar, long position);

        void onScrubStop(DefaultTimeBar timeBar, long position, boolean canceled);
    }

    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private long position;
    private long bufferedPosition;
    private long duration;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    /** stopScrubbing(canceled) under its R8 name: no scrub is in progress here, so nothing is told. */
    public void d(boolean canceled) {}

    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public long getPosition() {
        return position;
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    /** A drag of the scrubber to a position. */
    public void scrubTo(long target) {
        for (OnScrubListener l : listeners) l.onScrubStart(this, position);
        position = target;
        for (OnScrubListener l : listeners) l.onScrubMove(this, target);
        for (OnScrubListener l : listeners) l.onScrubStop(this, target, false);
    }

    private boolean scrubberShown = true;

    /** Shows the scrubber handle. */
    public void showScrubber() {
        scrubberShown = true;
        invalidate();
    }

    /** Hides the scrubber handle (over [disappearAnimationDurationMs] on a device). */
    public void hideScrubber(long disappearAnimationDurationMs) {
        scrubberShown = false;
        invalidate();
    }

    public boolean isScrubberShown() {
        return scrubberShown;
    }
}
