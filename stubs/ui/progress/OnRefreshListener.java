// Stands in for SwipeRefreshLayout.OnRefreshListener under the name the copied refresh-animation
// listener (ui.progress.SwipeRefreshAnimationListener) uses; the stand-in layout's listener type
// extends it.
package ui.progress;

public interface OnRefreshListener {
    void onRefresh();
}
