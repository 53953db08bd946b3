package app.di

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Keeps an account sheet open: a sheet that may not be dragged is put back to expanded whenever a drag starts. */
class BottomSheetCollapseCallback(
    val isDraggable: Boolean,
    val behavior: BottomSheetBehavior<View>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (!isDraggable && newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
