package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.loading.LoadingState;

/**
 * Plain holder for a LoadingState, a progress bar and a message view, all fixed at construction.
 */
public final class LoadingProgressBinding {

    public final LoadingState loadingState;
    public final ProgressBar progressBar;
    public final TextView messageView;

    public LoadingProgressBinding(LoadingState loadingState, ProgressBar progressBar,
        TextView messageView) {
        this.loadingState = loadingState;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    /** The spinner (the generated binding's name for {@link #progressBar}). */
    public ProgressBar getProgress() {
        return progressBar;
    }

    /** The label (the generated binding's name for {@link #messageView}). */
    public TextView getText() {
        return messageView;
    }

    /** The view carrying the background: the button itself. */
    public LoadingState getContainer() {
        return loadingState;
    }
}
