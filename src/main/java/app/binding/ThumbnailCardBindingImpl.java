/*
 * Completes the thumbnail card binding with an empty pass: b() only clears dirtyFlags, d() reports
 * whether any bit is pending, and e() sets bit 1 before calling m(). No observed fields exist, so
 * j() declines every change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailCardBindingImpl extends ThumbnailCardBinding  {

    // layout view ids mapped to their view index
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put( 2131363102, 1);
        idToIndex.put( 2131363084, 2);
        idToIndex.put( 2131362646, 3);
    }

    public  long dirtyFlags;

    public ThumbnailCardBindingImpl(View _root, ImageView imageView,
        TextView titleView, TextView subtitleView) {
        super(_root, imageView, titleView, subtitleView);
    }

    @Override
    public final void b() {
        // Clearing is the whole pass. After e() sets 1, d() returns true until this runs and false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object  object) {
        return false;
    }
}
