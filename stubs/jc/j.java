// Stand-in for Material's TabLayoutMediator.TabLayoutOnPageChangeCallback under its shrunk name
// (jc.j): the pager's page changes move the tab selection.
package jc;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import java.lang.ref.WeakReference;

public class j extends ViewPager2.OnPageChangeCallback {
    private final WeakReference<TabLayout> tabLayoutRef;
    private int previousScrollState;
    private int scrollState;

    public j(TabLayout tabLayout) {
        tabLayoutRef = new WeakReference<>(tabLayout);
        previousScrollState = scrollState = ViewPager2.SCROLL_STATE_IDLE;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        previousScrollState = scrollState;
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING
                    || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.i(position, positionOffset, updateText, updateIndicator, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            boolean updateIndicator = scrollState == ViewPager2.SCROLL_STATE_IDLE
                    || (scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.h(tabLayout.e(position), updateIndicator);
        }
    }

    void reset() {
        previousScrollState = scrollState = ViewPager2.SCROLL_STATE_IDLE;
    }
}
