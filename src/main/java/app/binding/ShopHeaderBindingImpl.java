/*
 * Drives the shop header's visibility from a Boolean live value held by the WebViewModel. When the
 * value is true the title and cover hide and the two labels show; when it is false the reverse
 * happens. Each pass hands the model's live data to r() as local field 0, and notifications for
 * that field reach j(), which sets dirty bit 1. e() sets bit 4, and b() changes views only when
 * its snapshot has bit 1, 2 or 4 (mask 7).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import webview.WebViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ShopHeaderBindingImpl extends ShopHeaderBinding  {

    // layout view ids mapped to their view index
    public static final SparseIntArray visibilityIds;
    static {
        visibilityIds = new SparseIntArray();
        visibilityIds.put( 2131362019, 5);
        visibilityIds.put( 2131362234, 6);
        visibilityIds.put( 2131362598, 7);
        visibilityIds.put( 2131362680, 8);
        visibilityIds.put( 2131362368, 9);
        visibilityIds.put( 2131362600, 10);
        visibilityIds.put( 2131363176, 11);
        visibilityIds.put( 2131363013, 12);
        visibilityIds.put( 2131362840, 13);
    }

    public long dirtyFlags;

    public ShopHeaderBindingImpl(View _root, AppBarLayout appBar,
        TextView titleView, CollapsingToolbarLayout collapsingToolbar, MaterialCardView cardView,
        ImageView avatarView, ImageView coverView, ConstraintLayout contentLayout,
        CoordinatorLayout coordinator, ViewPager2 viewPager, TabLayout tabs, TextView firstLabel,
        TextView secondLabel, Toolbar toolbar) {
        super(_root, appBar, titleView, collapsingToolbar, cardView, avatarView,
            coverView, contentLayout, coordinator, viewPager, tabs, firstLabel, secondLabel, toolbar);
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a live-data change flagged by
        // onChangeViewModelLiveData during this pass sets bit 1 again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebViewModel viewModel = this.viewModel;
        androidx.lifecycle.j viewModelLiveData = null;
        int visibilityCollectionfalsenullViewGonenull = 0;
        int visibilityViewModelLiveDatafalseViewGoneViewVISIBLE = 0;
        java.lang.Boolean viewModelLiveDataInt02 = null;

        if ((dirtyFlags & 7) != 0) {

            // With a null model the live data and its value both stay null, and r() is still
            // called with that null.
            if (viewModel != null) {
                viewModelLiveData = viewModel.liveData;
            }
            // observe the live data as local field 0
            r(0, viewModelLiveData);

            if (viewModelLiveData != null) {
                // The value is cast to Boolean, so live data holding any other type fails here
                // with ClassCastException.
                viewModelLiveDataInt02 = (java.lang.Boolean) viewModelLiveData.d();
            }

            boolean viewModelLiveDataInt02Boolean = b2.m_2.n(viewModelLiveDataInt02);

            // bits 16/8 and 64/32 record which visibility branches were taken
            if((dirtyFlags & 7) != 0) {
                if(viewModelLiveDataInt02Boolean) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }

            if((dirtyFlags & 7) != 0) {
                if(viewModelLiveDataInt02Boolean) {
                        dirtyFlags |= 64;
                }
                else {
                        dirtyFlags |= 32;
                }
            }

                // Example: a value of true gives GONE for the title and cover and VISIBLE for both
                // labels, and false gives the reverse. The two results are always opposite.
                visibilityViewModelLiveDatafalseViewGoneViewVISIBLE = ((viewModelLiveDataInt02Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                visibilityCollectionfalsenullViewGonenull = ((viewModelLiveDataInt02Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 7) != 0) {
            this.titleView.setVisibility(visibilityViewModelLiveDatafalseViewGoneViewVISIBLE);
            this.coverView.setVisibility(visibilityViewModelLiveDatafalseViewGoneViewVISIBLE);
            this.firstLabel.setVisibility(visibilityCollectionfalsenullViewGonenull);
            this.secondLabel.setVisibility(visibilityCollectionfalsenullViewGonenull);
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
                // Sets bit 4 rather than ORing it in; bit 4 falls inside mask 7, so the next b()
                // reapplies all four visibilities.
                dirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object  object) {
        // Only local field 0, the live data, is observed; any other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.X_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.X_2 ViewModelLiveData, int fieldId) {
        // Field id 0 marks bit 1, which is inside mask 7, so the next pass rereads the live value;
        // other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
