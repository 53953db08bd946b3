/*
 * Gathers the views of the account dashboard screen into final fields, together with three mutable
 * references to its navigation handler and view models. Most views arrive as constructor
 * arguments. The biometric and notification switches, loyalty and back buttons, version text,
 * developer options and biometric ComposeView are instead looked up by id under the root during
 * construction. inflate returns the binding DataBindingUtil produces for fragment_me_account,
 * typed by inference as DashboardBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.profile.LoginViewModel2;
import app.account.AccountFragment2;
import app.profile.SessionViewModel;

import com.elvalin.magic.view.me.DashboardBadgeItem;
import com.elvalin.magic.view.me.DashboardCheckItem;
import com.elvalin.magic.view.me.DashboardItem;
import com.elvalin.magic.view.me.StoreSelectorItem;

public abstract class DashboardBinding extends b2.m_2  {

    public static final int NO_ID = 0;
    public final DashboardItem profileItem;
    public final ComposeView composeView;
    public final DashboardCheckItem wishlistCheck;
    public final PlpHeaderBinding headerView;
    public final DashboardItem ordersItem;
    public final DashboardBadgeItem badgeItem;
    public final DashboardCheckItem newsletterCheck;
    public final DashboardItem addressItem;
    public final DashboardCheckItem paymentCheck;
    public final DashboardItem pointsItem;
    public final DashboardItem giftCardItem;
    public final DashboardItem reviewsItem;
    public final DashboardItem wishlistItem;
    public final DashboardItem supportItem;
    public final DashboardItem faqItem;
    public final DashboardItem legalItem;
    public final DashboardItem settingsItem;
    public final LinearLayout linearLayout;
    public final DashboardItem logoutItem;
    public final DashboardItem deleteItem;
    public final NestedScrollView scrollView;
    public final StoreSelectorItem storeSelector;
    public final TextView emailView;
    public final DashboardItem languageItem;
    public final TextView versionView;
    public final TextView subtitleView;
    public final DashboardItem privacyItem;
    public final DashboardItem termsItem;
    public final DashboardItem cookieItem;
    /** Views the account fragment looks up by id (fragment_me_account). */
    public final android.widget.CompoundButton biometricSwitch;
    public final android.widget.CompoundButton notificationsSwitch;
    public final View loyaltyButton;
    public final TextView versionText;
    public final View backButton;
    public final DevOptionsBinding devOptions;
    public final ComposeView biometricComposeView;

    /**
     * These three references are public and start null; nothing in this class assigns them, so
     * callers must set them after construction before anything reads them.
     */
    public AccountFragment2 navigationHandler;
    public SessionViewModel viewModel;
    public LoginViewModel2 dashboardViewModel;

    public DashboardBinding(View _root, DashboardItem profileItem,
        ComposeView composeView, DashboardCheckItem wishlistCheck, PlpHeaderBinding headerView,
        DashboardItem ordersItem, DashboardBadgeItem badgeItem, DashboardCheckItem newsletterCheck,
        DashboardItem addressItem, DashboardCheckItem paymentCheck, DashboardItem pointsItem,
        DashboardItem giftCardItem, DashboardItem reviewsItem, DashboardItem wishlistItem,
        DashboardItem supportItem, DashboardItem faqItem, DashboardItem legalItem,
        DashboardItem settingsItem, LinearLayout linearLayout, DashboardItem logoutItem,
        DashboardItem deleteItem, NestedScrollView scrollView, StoreSelectorItem storeSelector,
        TextView emailView, DashboardItem languageItem, TextView versionView, TextView subtitleView,
        DashboardItem privacyItem, DashboardItem termsItem, DashboardItem cookieItem) {
      super(5, _root, null);
        this.profileItem = profileItem;
        this.composeView = composeView;
        this.wishlistCheck = wishlistCheck;
        this.headerView = headerView;
        this.ordersItem = ordersItem;
        this.badgeItem = badgeItem;
        this.newsletterCheck = newsletterCheck;
        this.addressItem = addressItem;
        this.paymentCheck = paymentCheck;
        this.pointsItem = pointsItem;
        this.giftCardItem = giftCardItem;
        this.reviewsItem = reviewsItem;
        this.wishlistItem = wishlistItem;
        this.supportItem = supportItem;
        this.faqItem = faqItem;
        this.legalItem = legalItem;
        this.settingsItem = settingsItem;
        this.linearLayout = linearLayout;
        this.logoutItem = logoutItem;
        this.deleteItem = deleteItem;
        this.scrollView = scrollView;
        this.storeSelector = storeSelector;
        this.emailView = emailView;
        this.languageItem = languageItem;
        this.versionView = versionView;
        this.subtitleView = subtitleView;
        this.privacyItem = privacyItem;
        this.termsItem = termsItem;
        this.cookieItem = cookieItem;
        // These lookups run after every argument field is set and search only under _root, so each
        // id must be in that hierarchy. findViewById returns null for an absent id, which leaves
        // the field null. A view of another type at the id fails the implicit cast with
        // ClassCastException while the constructor runs.
        this.biometricSwitch = _root.findViewById(com.elvalin.magic.R.id.dashboard_biometric_switch);
        this.notificationsSwitch = _root.findViewById(com.elvalin.magic.R.id.dashboard_notifications_switch);
        this.loyaltyButton = _root.findViewById(com.elvalin.magic.R.id.dashboard_loyalty_button);
        this.versionText = _root.findViewById(com.elvalin.magic.R.id.dashboard_version_text);
        this.backButton = _root.findViewById(com.elvalin.magic.R.id.dashboard_back_button);
        // The developer-options container found under _root is handed to DevOptionsBinding.bind as
        // is, so a missing id passes bind a null.
        this.devOptions = DevOptionsBinding.bind(_root.findViewById(com.elvalin.magic.R.id.dashboard_dev_options));
        this.biometricComposeView = _root.findViewById(com.elvalin.magic.R.id.dashboard_biometric_compose_view);
    }

    /** Inflates fragment_me_account through the app's binder mapper. */
    public static DashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is cast to DashboardBinding here; a
        // binding of another type for this layout would raise ClassCastException at this return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.fragment_me_account, root, attachToRoot);
    }
}
