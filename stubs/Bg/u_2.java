// Stand-in for Material's TabLayoutMediator under its shrunk name (Bg.u_2): a() = attach, which
// builds one tab per pager page (configured by the strategy) and keeps tabs and pager in step.
package Bg;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import jc.f_2;
import jc.i_2;
import jc.j;
import jc.k_2;

public final class u_2 {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final boolean smoothScroll;
    private final i_2 tabConfigurationStrategy;
    private RecyclerView.Adapter<?> adapter;
    private boolean attached;
    private j onPageChangeCallback;
    private k_2 onTabSelectedListener;
    private RecyclerView.AdapterDataObserver pagerAdapterObserver;

    public u_2(TabLayout tabLayout, ViewPager2 viewPager, i_2 tabConfigurationStrategy) {
        this(tabLayout, viewPager, true, tabConfigurationStrategy);
    }

    public u_2(TabLayout tabLayout, ViewPager2 viewPager, boolean autoRefresh, i_2 tabConfigurationStrategy) {
        this(tabLayout, viewPager, autoRefresh, true, tabConfigurationStrategy);
    }

    public u_2(TabLayout tabLayout, ViewPager2 viewPager, boolean autoRefresh, boolean smoothScroll,
            i_2 tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    /** attach */
    public void a() {
        if (attached) throw new IllegalStateException("TabLayoutMediator is already attached");
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        onPageChangeCallback = new j(tabLayout);
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);
        onTabSelectedListener = new k_2(viewPager, smoothScroll);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        if (autoRefresh) {
            pagerAdapterObserver = new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() { populateTabsFromPagerAdapter(); }
                @Override public void onItemRangeChanged(int positionStart, int itemCount) { populateTabsFromPagerAdapter(); }
                @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) { populateTabsFromPagerAdapter(); }
                @Override public void onItemRangeInserted(int positionStart, int itemCount) { populateTabsFromPagerAdapter(); }
                @Override public void onItemRangeRemoved(int positionStart, int itemCount) { populateTabsFromPagerAdapter(); }
                @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { populateTabsFromPagerAdapter(); }
            };
            adapter.registerAdapterDataObserver(pagerAdapterObserver);
        }
        populateTabsFromPagerAdapter();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    public void attach() {
        a();
    }

    public void detach() {
        if (autoRefresh && adapter != null) {
            adapter.unregisterAdapterDataObserver(pagerAdapterObserver);
            pagerAdapterObserver = null;
        }
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        onTabSelectedListener = null;
        onPageChangeCallback = null;
        adapter = null;
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            for (int i = 0; i < adapterCount; i++) {
                f_2 tab = tabLayout.newTab();
                tabConfigurationStrategy.e(tab, i);
                tabLayout.addTab(tab, false);
            }
            if (adapterCount > 0) {
                int lastItem = tabLayout.getTabCount() - 1;
                int currItem = Math.min(viewPager.getCurrentItem(), lastItem);
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem));
                }
            }
        }
    }
}
