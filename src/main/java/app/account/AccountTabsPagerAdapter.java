/*
 * Feeds a ViewPager2 one page per AccountTabType value. Each position is looked up as a tab
 * status, the tab picks the fragment class, and the new fragment gets the position in its
 * arguments under "position".
 */
package app.account;

import android.os.Bundle;

import com.elvalin.magic.view.me.AccountTabType;
import app.di.BaseScreenFragment;
import Ig.q_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class AccountTabsPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return AccountTabType.values().length;
    }

    public AccountTabsPagerAdapter(BaseScreenFragment baseScreenFragment) {
        super(baseScreenFragment);
    }

    @Override
    public final BaseScreenFragment createFragment(int position) {
        BaseScreenFragment fragment;
        AccountTabType.Companion.getClass();
        // Position n shows the tab whose status is n; a position that no tab carries falls back to
        // BEAUTY_PROFILE and so creates an AccountFragment.
        AccountTabType tab = AccountTabLookup.findTabByStatus(position);
        switch (tab) {
            case BEAUTY_PROFILE:
                fragment = new AccountFragment();
                break;
            case ACCOUNT:
                fragment = new AccountFragment2();
                break;
            case LOYALTY:
                fragment = new LoyaltyFragment();
                break;
            default:
                // Thrown for any tab outside the three handled cases.
                throw new q_2(0);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
