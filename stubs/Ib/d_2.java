// Stand-in for Material's AppBarLayout.BaseOnOffsetChangedListener under its shrunk name (Ib.d_2):
// a = onOffsetChanged.
package Ib;

import com.google.android.material.appbar.AppBarLayout;

public interface d_2 {
    void a(AppBarLayout appBarLayout, int verticalOffset);
}
