// Stand-in for androidx.viewpager2's FragmentStateAdapter under its shrunk name (r4.b_2), where
// c(position) is createFragment.
package r4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class b_2 extends FragmentStateAdapter {
    public b_2(Fragment fragment) {
        super(fragment);
    }

    public b_2(FragmentActivity activity) {
        super(activity);
    }

    /** createFragment */
    public abstract Fragment c(int position);

    @Override
    public final Fragment createFragment(int position) {
        return c(position);
    }
}
