// Stands in for Material's BaseProgressIndicator under the name app.progress uses (the base of the
// CircularProgressIndicator stand-in): a ProgressBar whose show and hide honour a minimum show time,
// with the hide task and the visibility a finished hide animation applies.
package app.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressIndicator extends ProgressBar {
    /** Minimum time (ms) a shown indicator stays up; 0 or less for none. */
    public int minShowTime = -1;
    /** When the indicator was last shown (uptime ms), or -1. */
    public long startTime = -1L;
    /** The visibility applied when a hide animation ends. */
    public int pendingVisibility = INVISIBLE;
    /** Set when a hide was cancelled: the end of its animation then leaves the visibility alone. */
    public boolean cancelled;
    public final Runnable showTask = new ProgressHideTask(this, 0);
    public final Runnable hideTask = new ProgressHideTask(this, 1);
    private final SyncRecord indicatorDrawable = new SyncRecord();

    public ProgressIndicator(Context context) {
        this(context, null);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Runs the hide task now, or once the minimum show time since the show has passed. */
    public void postHide(Runnable task) {
        long shown = SystemClock.uptimeMillis() - startTime;
        if (minShowTime > 0 && startTime >= 0 && shown < minShowTime) {
            postDelayed(task, minShowTime - shown);
        } else {
            task.run();
        }
    }

    @Override
    public Drawable getCurrentDrawable() {
        return indicatorDrawable;
    }
}
