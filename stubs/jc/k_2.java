// Stand-in for Material's TabLayoutMediator.ViewPagerOnTabSelectedListener under its shrunk name
// (jc.k_2): selecting a tab moves the pager.
package jc;

import androidx.viewpager2.widget.ViewPager2;

public class k_2 implements c_2 {
    private final ViewPager2 viewPager;
    private final boolean smoothScroll;

    public k_2(ViewPager2 viewPager) {
        this(viewPager, true);
    }

    public k_2(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void a(f_2 tab) {
    }

    @Override
    public void b(f_2 tab) {
        viewPager.b(tab.getPosition(), smoothScroll);
    }

    @Override
    public void c(f_2 tab) {
    }
}
