/*
 * Copies a calendar card model's badge text and title into their two text views when a binding
 * pass finds a dirty bit under mask 0x3. onFieldChange always returns false, so no observable
 * field ever marks this binding dirty. invalidateAll sets 0x2, which falls inside that mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalin.magic.home.data.calendar.CalendarCardDataModel;
import com.google.crypto.tink.shaded.protobuf.t0_2;

public final class CalendarCardBindingImpl extends CalendarCardBinding
{
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	
	public CalendarCardBindingImpl(final View view, final TextView cardBadge, final ImageButton cardMenu, final ImageView cardThumbnail, final TextView campaignDate) {
		super(view, cardBadge, cardMenu, cardThumbnail, campaignDate);
	}
	
	@Override
	public final void executeBindings() {
		long mDirtyFlags;
		synchronized(this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final CalendarCardDataModel model = this.model;
		final long n = mDirtyFlags & 0x3L;
		String text;
		String title;
		// A null model gives both views null; the badge text needs a Context, taken from the root
		// view.
		if (n != 0x0L && model != null) {
			text = model.getBadgeText(this.getRoot().getContext());
			title = model.getTitle();
		}
		else {
			text = null;
			title = null;
		}
		if (n != 0x0L) {
			t0_2.B(this.badgeView, text);
			t0_2.B(this.titleText, title);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x2 lies inside the 0x3 mask, so this alone makes the next pass rewrite both text
			// views.
			this.mDirtyFlags = 2L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
		return false;
	}
	
	static
	{
		(sViewsWithIds = new SparseIntArray()).put(2131362987, 3);
		sViewsWithIds.put(2131362451, 4);
		sViewsWithIds.put(2131362597, 5);
		sViewsWithIds.put(2131362099, 6);
		sViewsWithIds.put(2131362110, 7);
	}
}
