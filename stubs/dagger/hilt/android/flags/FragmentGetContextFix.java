// Stand-in for Hilt's FragmentGetContextFix: with no @DisableFragmentGetContextFix binding the fix
// counts as disabled, as in Hilt.
package dagger.hilt.android.flags;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {}

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return true;
    }
}
