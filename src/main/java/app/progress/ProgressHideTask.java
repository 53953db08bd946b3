/*
 * Runs one of two deferred visibility changes on a ProgressIndicator, chosen by the action code.
 * Code 0 makes it VISIBLE (0) and records when. Any other code hides the current drawable and
 * clears the recorded time.
 */
package app.progress;

import android.os.SystemClock;

public final class ProgressHideTask implements Runnable {
    public final int action;
    public final ProgressIndicator progressView;

    public ProgressHideTask(ProgressIndicator progressIndicator, int action) {
        this.action = action;
        this.progressView = progressIndicator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ProgressIndicator progressIndicator = this.progressView;
                // The start time is recorded only when a minimum show time applies; otherwise
                // startTime keeps its old value.
                if (progressIndicator.minShowTime > 0) {
                    progressIndicator.startTime = SystemClock.uptimeMillis();
                }
                progressIndicator.setVisibility(0);
                return;
            default:
                ProgressIndicator indicator = this.progressView;
                ((SyncRecord) indicator.getCurrentDrawable()).setVisible(false, false, true);
                // Turns INVISIBLE (4) only when neither the progress nor the indeterminate
                // drawable is still visible.
                if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
                    indicator.setVisibility(4);
                }
                // -1 marks that no start time is recorded.
                indicator.startTime = -1L;
                return;
        }
    }
}
