/*
 * Turns an inflated root view and its layout resource id into the matching binding object, as a
 * DataBinderMapper. A static SparseIntArray translates resource ids, including four alias layouts,
 * into small private constants. For a mapped id, b switches on that constant and checks the root's
 * plain tag against the exact tag that layout expects. It then splits the view tree into an
 * indexed slot array, builds the binding from chosen slots, clears selected tags, attaches the
 * binding to the root and invalidates it. Unmapped ids yield null, getDataBinderMappers supplies
 * one further mapper from the androidx base adapters package, and c only checks the first root's
 * tag.
 */
package com.elvalin.magic;

import app.binding.ZalnoRoBinding;
import app.binding.ZalnoRoBindingImpl;
import app.binding.AffirmationCalendarCardBindingImpl;
import app.binding.ButtonBannerBindingImpl;
import app.binding.CalendarCardBindingImpl;
import app.binding.FragmentMeAccountBinding;
import app.binding.FragmentUserDetailsBinding;
import app.binding.InfoItemBindingImpl;
import app.binding.ItemCalendarContentCardBinding;
import app.binding.MasterclassCalendarCardBinding2;
import app.binding.MasterclassCalendarCompactCardBinding;
import app.binding.ProductCalendarCardBindingImpl;
import app.binding.ProductCardBindingImpl;
import app.binding.ProductCardBinding3;
import app.binding.ProductCardCompactBinding2;
import app.binding.ProductCarouselItemBinding2;
import app.binding.ProductLaunchCalendarCardBinding2;
import app.binding.ProductListingCalendarCardBindingImpl;
import app.binding.ProductPageBindingImpl;
import app.binding.ShopHeaderBindingImpl;
import app.binding.StoreEventCalendarCardBinding2;
import app.binding.ThumbnailCardBindingImpl;
import app.binding.VideoCalendarCardBinding2;

import app.include.IncludedLayoutBinding;
import app.text.StringUtils2;
import app.preferences.ContextHolder;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.DataBinderMapper;
import app.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct;
import com.elvalin.magic.shop.presentation.view.productCarousel.ItemShopProductCarousel;
import com.elvalin.magic.view.RefreshPage;
import com.elvalin.magic.view.account.common.ButtonAction;
import com.elvalin.magic.view.account.common.LayoutEditText;
import com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup;
import com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton;
import com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton;
import com.elvalin.magic.view.utils.ButtonWishlist;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every result depends only on the static lookup table and the arguments.
 * b handles a single root view and c an array of roots.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout constants start at 1, not 0, because SparseIntArray.get returns 0 for an absent key; b
   * and c treat any value above 0 as mapped, so a constant of 0 would make its layout look
   * unmapped.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTBEAUTYPROFILE = 1;

  private static final int LAYOUT_FRAGMENTMEACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTMEMAIN = 3;

  private static final int LAYOUT_FRAGMENTSELECTFAVOURITELOOK = 4;

  private static final int LAYOUT_FRAGMENTSHOPPABLECONTENTS = 5;

  private static final int LAYOUT_FRAGMENTUSERDETAILS = 6;

  private static final int LAYOUT_ITEMCALENDARAFFIRMATIONCARD = 7;

  private static final int LAYOUT_ITEMCALENDARCARD = 8;

  private static final int LAYOUT_ITEMCALENDARCONTENTCARD = 9;

  private static final int LAYOUT_ITEMCALENDARINSTOREEVENTCARD = 10;

  private static final int LAYOUT_ITEMCALENDARITEMPRODUCTLISTINGCARD = 11;

  private static final int LAYOUT_ITEMCALENDARMASTERCLASSCARD = 12;

  private static final int LAYOUT_ITEMCALENDARPASTMASTERCLASSCARD = 13;

  private static final int LAYOUT_ITEMCALENDARPRODUCTCARD = 14;

  private static final int LAYOUT_ITEMCALENDARPRODUCTLAUNCH = 15;

  private static final int LAYOUT_ITEMCALENDARPRODUCTLISTINGCARD = 16;

  private static final int LAYOUT_ITEMCALENDARVIDEOCARD = 17;

  private static final int LAYOUT_ITEMLEARNVIDEO = 18;

  private static final int LAYOUT_ITEMMODELPRODUCTCARD = 19;

  private static final int LAYOUT_ITEMONBOARDINGINTRODUCTION = 20;

  private static final int LAYOUT_ITEMPRODUCTCARD = 21;

  private static final int LAYOUT_ITEMPRODUCTCARDPLP = 22;

  /**
   * The 23 constants must stay distinct, since two equal values would be a duplicate case label
   * and fail to compile, and the switch in b needs exactly one case for each.
   */
  private static final int LAYOUT_ITEMSTORE = 23;

  // Maps layout resource ids to the layout constants above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // The argument 23 is only an initial capacity; the 27 puts here, 23 direct entries plus 4
    // aliases, make the array grow. A put with a key already present replaces the earlier value,
    // so each resource id should appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_beauty_profile, LAYOUT_FRAGMENTACCOUNTBEAUTYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_account, LAYOUT_FRAGMENTMEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_main, LAYOUT_FRAGMENTMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_favourite_look, LAYOUT_FRAGMENTSELECTFAVOURITELOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shoppable_contents, LAYOUT_FRAGMENTSHOPPABLECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_affirmation_card, LAYOUT_ITEMCALENDARAFFIRMATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_card, LAYOUT_ITEMCALENDARCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_content_card, LAYOUT_ITEMCALENDARCONTENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_in_store_event_card, LAYOUT_ITEMCALENDARINSTOREEVENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_item_product_listing_card, LAYOUT_ITEMCALENDARITEMPRODUCTLISTINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_masterclass_card, LAYOUT_ITEMCALENDARMASTERCLASSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_past_masterclass_card, LAYOUT_ITEMCALENDARPASTMASTERCLASSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_product_card, LAYOUT_ITEMCALENDARPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_product_launch, LAYOUT_ITEMCALENDARPRODUCTLAUNCH);
    // Not the same as the item_calendar_item_product_listing_card entry above: that one maps to
    // constant 11 and builds ProductCardBindingImpl, while this one maps to 16 and builds
    // ProductListingCalendarCardBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_product_listing_card, LAYOUT_ITEMCALENDARPRODUCTLISTINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_video_card, LAYOUT_ITEMCALENDARVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_video, LAYOUT_ITEMLEARNVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_product_card, LAYOUT_ITEMMODELPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_introduction, LAYOUT_ITEMONBOARDINGINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_card, LAYOUT_ITEMPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_card_plp, LAYOUT_ITEMPRODUCTCARDPLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    // Layouts inflated under a second name: the same views and tag as the mapped layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_header_merged, LAYOUT_FRAGMENTMEMAIN);
    // An alias shares its target's constant, so b runs the target's case and demands the target's
    // tag: a view inflated from fragment_shoppable_media resolves to 5 and is accepted only if its
    // tag equals "layout/fragment_shoppable_contents_0", otherwise b throws
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shoppable_media, LAYOUT_FRAGMENTSHOPPABLECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_card, LAYOUT_ITEMPRODUCTCARD);
    // item_search_result resolves to 18 and so gets an InfoItemBindingImpl through the
    // item_learn_video case; likewise product_card resolves to 21 and shop_header_merged to 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMLEARNVIDEO);
  }

  /**
   * Builds a new single-element list on every call, sized 1 for its one entry, holding a fresh
   * mapper from the androidx base adapters package, so no list instance is shared between callers.
   */
  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId through the lookup and, for a mapped id, validates the root's plain tag and
   * builds the binding named by that case. Every value stored in the lookup has a case below and
   * each case either returns or throws, so only unmapped ids reach the final return null.
   */
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // For an id never put into the table, get yields 0, which skips the whole block without
    // reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused both by the case's equals check and by its error message.
      final Object tag = view.getTag();
      // A mapped layout whose root has no plain tag is rejected here before any case runs, so
      // every case below can rely on a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // 2131362370 is the view tag id under which a root view keeps its binding.
      switch(localizedLayoutId) {
        // This case and the next build their binding from the root view alone: no slot array, no
        // tag clearing, no keyed tag and no invalidateAll call, unlike every other case.
        case  LAYOUT_FRAGMENTACCOUNTBEAUTYPROFILE: {
          // The literal comes first in equals, so a tag of another type, such as an Integer,
          // simply compares false and falls to the throw.
          if ("layout/fragment_account_beauty_profile_0".equals(tag)) {
            return new ZalnoRoBinding(view);
          }
          // The exception message is built by StringUtils2.concat from the received tag and the
          // fixed text.
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for fragment_account_beauty_profile is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTMEACCOUNT: {
          if ("layout/fragment_me_account_0".equals(tag)) {
            return new FragmentMeAccountBinding(view);
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for fragment_me_account is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTMEMAIN: {
          if ("layout/fragment_me_main_0".equals(tag)) {
            // Slots are read by fixed index, and each cast must match the view type at its index
            // or it throws ClassCastException; this layout uses all 14 indices, 0 to 13.
            Object[] bindings = ViewDataBinding.i(view, 14, ShopHeaderBindingImpl.visibilityIds);
            ShopHeaderBindingImpl binding = new ShopHeaderBindingImpl(view, (AppBarLayout) bindings[5],
                (TextView) bindings[3], (CollapsingToolbarLayout) bindings[6], (MaterialCardView) bindings[9],
                (ImageView) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[8],
                (CoordinatorLayout) bindings[0], (ViewPager2) bindings[13], (TabLayout) bindings[12],
                (TextView) bindings[4], (TextView) bindings[2], (Toolbar) bindings[11]);
            // -1L sets all 64 bits of the binding's flag field; it is written after the
            // constructor has stored the views and before invalidateAll.
            binding.dirtyFlags = -1L;
            // Only the five views held in these fields lose their plain tag; views passed to the
            // constructor but not listed here, such as the pager and tab layout, keep theirs.
            binding.titleView.setTag(null);
            binding.coverView.setTag(null);
            binding.coordinator.setTag(null);
            binding.firstLabel.setTag(null);
            binding.secondLabel.setTag(null);
            // Where slot 0 is handed to the constructor, the binding is attached to the root
            // through the keyed setTag, which leaves the plain tag returned by getTag untouched.
            view.setTag(2131362370, binding);
            // invalidateAll comes last so it runs on a fully built binding whose flags and tags
            // are already set.
            binding.invalidateAll();
            return binding;
          }
          // Example: a root tagged "layout/fragment_me_main_1" passes the null check but is
          // rejected here, since only the exact _0 tag is accepted.
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for fragment_me_main is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSELECTFAVOURITELOOK: {
          if ("layout/fragment_select_favourite_look_0".equals(tag)) {
            // 20 slots: indices 1 to 19 go to the constructor and slot 0 only has its tag cleared
            // below; slot 11 is passed through IncludedLayoutBinding.bind only when non-null,
            // otherwise the constructor receives null for it.
            Object[] bindings = ViewDataBinding.i(view, 20, ZalnoRoBindingImpl.sViewsWithIds);
            ZalnoRoBindingImpl binding = new ZalnoRoBindingImpl(view,
                (RadioIndicatorImageButton) bindings[6], (RadioIndicatorImageButton) bindings[7],
                (ButtonAction) bindings[19], (RadioIndicatorTextButton) bindings[17],
                (RadioIndicatorTextButton) bindings[14], (RadioIndicatorImageButton) bindings[2],
                (RadioIndicatorTextButton) bindings[15], (RadioIndicatorImageButton) bindings[9],
                (RadioIndicatorImageButton) bindings[10], (RadioIndicatorImageButton) bindings[5],
                (RadioIndicatorImageButton) bindings[4], (RadioIndicatorImageButton) bindings[1],
                (RadioIndicatorTextButton) bindings[16], (RadioIndicatorImageButton) bindings[3],
                (RadioIndicatorImageButton) bindings[8], (IndicatorRadioGroup) bindings[18],
                (IndicatorRadioGroup) bindings[13], (NestedScrollView) bindings[12],
                bindings[11] != null ? IncludedLayoutBinding.bind((View) bindings[11]) : null);
            // Ten fields are cleared here while nineteen slots reach the constructor; views not
            // cleared keep whatever plain tag they had.
            binding.mDirtyFlags = -1L;
            binding.optionOneButton.setTag(null);
            binding.optionTwoButton.setTag(null);
            binding.optionFiveButton.setTag(null);
            binding.optionSevenButton.setTag(null);
            binding.optionEightButton.setTag(null);
            binding.optionNineButton.setTag(null);
            binding.optionTenButton.setTag(null);
            binding.optionElevenButton.setTag(null);
            binding.optionThirteenButton.setTag(null);
            binding.optionFourteenButton.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            // Cases that do not pass slot 0 to the constructor call setRootTag(view) instead of
            // writing the keyed tag themselves.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for fragment_select_favourite_look is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSHOPPABLECONTENTS: {
          if ("layout/fragment_shoppable_contents_0".equals(tag)) {
            // Slots 1 and 2 hold ViewStubs, each wrapped in a new ContextHolder before the
            // constructor runs; slots 3, 8 and 15 are not passed on in this case.
            Object[] bindings = ViewDataBinding.i(view, 19, ProductPageBindingImpl.sViewsWithIds);
            ProductPageBindingImpl binding = new ProductPageBindingImpl(view, (PlayerControlView) bindings[5],
                (ImageView) bindings[9], (CircularProgressIndicator) bindings[17],
                (ItemShopProductCarousel) bindings[13], (ConstraintLayout) bindings[0], (PlayerView) bindings[4],
                (CircularProgressIndicator) bindings[16], (RefreshPage) bindings[18],
                (NestedScrollView) bindings[7], (LinearLayout) bindings[14],
                new ContextHolder((ViewStub) bindings[1]), new ContextHolder((ViewStub) bindings[2]),
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (Group) bindings[6]);
            binding.mDirtyFlags = -1L;
            binding.constraintLayout.setTag(null);
            // Both stub wrappers receive the new binding through setContainingBinding before
            // invalidateAll runs; only constraintLayout has its plain tag cleared here.
            binding.firstIncludedBinding.setContainingBinding(binding);
            binding.secondIncludedBinding.setContainingBinding(binding);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for fragment_shoppable_contents is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTUSERDETAILS: {
          if ("layout/fragment_user_details_0".equals(tag)) {
            // 14 slots: indices 1 to 11 go to the constructor, slot 10 through the same null check
            // and IncludedLayoutBinding.bind as the favourite look case, and slots 12 and 13 are
            // unused here.
            Object[] bindings = ViewDataBinding.i(view, 14, FragmentUserDetailsBinding.sViewsWithIds);
            FragmentUserDetailsBinding binding = new FragmentUserDetailsBinding(view, (Button) bindings[8],
                (Button) bindings[9], (ButtonAction) bindings[7], (LayoutEditText) bindings[4],
                (LayoutEditText) bindings[5], (LayoutEditText) bindings[1], (LayoutEditText) bindings[2],
                (LayoutEditText) bindings[3], (LayoutEditText) bindings[6],
                (CircularProgressIndicator) bindings[11],
                bindings[10] != null ? IncludedLayoutBinding.bind((View) bindings[10]) : null);
            binding.mDirtyFlags = -1L;
            binding.button8.setTag(null);
            binding.button9.setTag(null);
            binding.buttonAction7.setTag(null);
            binding.editText4.setTag(null);
            binding.editText5.setTag(null);
            binding.editText1.setTag(null);
            binding.editText2.setTag(null);
            binding.editText3.setTag(null);
            binding.editText6.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for fragment_user_details is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARAFFIRMATIONCARD: {
          if ("layout/item_calendar_affirmation_card_0".equals(tag)) {
            // 13 slots: the constructor takes ten of them, 0 to 7 plus 10 and 11, leaving 8, 9 and
            // 12 unused in this case.
            Object[] bindings = ViewDataBinding.i(view, 13, AffirmationCalendarCardBindingImpl.sViewsWithIds);
            AffirmationCalendarCardBindingImpl binding = new AffirmationCalendarCardBindingImpl(view,
                (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[10],
                (LinearLayout) bindings[5], (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[11],
                (ProgressBar) bindings[1], (ImageView) bindings[7], (TextView) bindings[2],
                (ImageView) bindings[6]);
            // Eight of the ten constructor views are cleared, and the keyed tag is then written on
            // the root view itself.
            binding.mDirtyFlags = -1L;
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.container.setTag(null);
            binding.rootLayout.setTag(null);
            binding.progressBar.setTag(null);
            binding.thumbnailView.setTag(null);
            binding.dateText.setTag(null);
            binding.playIcon.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_affirmation_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARCARD: {
          if ("layout/item_calendar_card_0".equals(tag)) {
            // 8 slots: the constructor uses 1, 2, 5 and 6, slot 0 is cleared directly below, and
            // slots 3, 4 and 7 are unused here.
            Object[] bindings = ViewDataBinding.i(view, 8, CalendarCardBindingImpl.sViewsWithIds);
            CalendarCardBindingImpl binding = new CalendarCardBindingImpl(view, (TextView) bindings[1],
                (ImageButton) bindings[6], (ImageView) bindings[5], (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            binding.badgeView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARCONTENTCARD: {
          if ("layout/item_calendar_content_card_0".equals(tag)) {
            // 12 slots: indices 0, 1, 2, 3, 6, 7 and 10 reach the constructor, and four of those
            // seven views are cleared.
            Object[] bindings = ViewDataBinding.i(view, 12, ItemCalendarContentCardBinding.sViewsWithIds);
            ItemCalendarContentCardBinding binding = new ItemCalendarContentCardBinding(view,
                (TextView) bindings[1], (ImageButton) bindings[10], (TextView) bindings[3],
                (ImageView) bindings[6], (ConstraintLayout) bindings[0], (PlayerView) bindings[7],
                (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            binding.textView1.setTag(null);
            binding.textView3.setTag(null);
            binding.rootLayout.setTag(null);
            binding.textView2.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_content_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARINSTOREEVENTCARD: {
          if ("layout/item_calendar_in_store_event_card_0".equals(tag)) {
            // 14 slots: the constructor takes 0 to 4, 7, 8, 11 and 13, nine views in all, of which
            // five are cleared.
            Object[] bindings = ViewDataBinding.i(view, 14, StoreEventCalendarCardBinding2.sViewsWithIds);
            StoreEventCalendarCardBinding2 binding = new StoreEventCalendarCardBinding2(view,
                (TextView) bindings[1], (Button) bindings[13], (ImageButton) bindings[11],
                (TextView) bindings[4], (ImageView) bindings[7], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (PlayerView) bindings[8], (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.rootLayout.setTag(null);
            binding.priceText.setTag(null);
            binding.footerText.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_in_store_event_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARITEMPRODUCTLISTINGCARD: {
          if ("layout/item_calendar_item_product_listing_card_0".equals(tag)) {
            // 8 slots: 0 to 3, 6 and 7 reach the constructor; this is the only case here built on
            // ProductCardBindingImpl.
            Object[] bindings = ViewDataBinding.i(view, 8, ProductCardBindingImpl.VIEW_ID_INDICES);
            ProductCardBindingImpl binding = new ProductCardBindingImpl(view, (TextView) bindings[1],
                (ButtonWishlist) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2]);
            // The flag field is named dirtyFlags in some binding classes and mDirtyFlags or
            // _dirtyFlags in others; each case writes -1L to whichever its class has.
            binding.dirtyFlags = -1L;
            binding.titleView.setTag(null);
            binding.containerLayout.setTag(null);
            binding.subtitleView.setTag(null);
            binding.priceView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_item_product_listing_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARMASTERCLASSCARD: {
          if ("layout/item_calendar_masterclass_card_0".equals(tag)) {
            // 14 slots: 0 to 4, 7, 8 and 11 are used. This case clears five fields, one more than
            // the past masterclass and product launch cases, whose constructors take the same view
            // types in the same order.
            Object[] bindings = ViewDataBinding.i(view, 14, MasterclassCalendarCardBinding2.sViewsWithIds);
            MasterclassCalendarCardBinding2 binding = new MasterclassCalendarCardBinding2(view,
                (Button) bindings[4], (ImageButton) bindings[11], (ImageView) bindings[7],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (ConstraintLayout) bindings[0], (PlayerView) bindings[8]);
            binding.mDirtyFlags = -1L;
            binding.titleView.setTag(null);
            binding.actionButton.setTag(null);
            binding.durationView.setTag(null);
            binding.containerLayout.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_masterclass_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARPASTMASTERCLASSCARD: {
          if ("layout/item_calendar_past_masterclass_card_0".equals(tag)) {
            // 13 slots: the constructor takes 0 to 3, 6, 7, 10 and 12. The product launch case
            // below has the same slot count, indices, casts and cleared fields, and differs only
            // in binding class and expected tag.
            Object[] bindings = ViewDataBinding.i(view, 13, MasterclassCalendarCompactCardBinding.sViewsWithIds);
            MasterclassCalendarCompactCardBinding binding = new MasterclassCalendarCompactCardBinding(view,
                (Button) bindings[12], (ImageButton) bindings[10], (ImageView) bindings[6],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (ConstraintLayout) bindings[0], (PlayerView) bindings[7]);
            binding.mDirtyFlags = -1L;
            binding.titleView.setTag(null);
            binding.durationView.setTag(null);
            binding.containerLayout.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_past_masterclass_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARPRODUCTCARD: {
          if ("layout/item_calendar_product_card_0".equals(tag)) {
            // 12 slots: every index from 0 to 11 except 5 and 6 reaches the constructor, with
            // ButtonProduct at 4 and ButtonWishlist at 8.
            Object[] bindings = ViewDataBinding.i(view, 12, ProductCalendarCardBindingImpl.SPARSE_IDS);
            ProductCalendarCardBindingImpl binding = new ProductCalendarCardBindingImpl(view,
                (ButtonProduct) bindings[4], (TextView) bindings[1], (ImageButton) bindings[9],
                (ButtonWishlist) bindings[8], (ImageView) bindings[7], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[10],
                (TextView) bindings[11]);
            binding.dirtyFlags = -1L;
            binding.productButton.setTag(null);
            binding.titleView.setTag(null);
            binding.containerLayout.setTag(null);
            binding.badgeView.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_product_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARPRODUCTLAUNCH: {
          if ("layout/item_calendar_product_launch_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.i(view, 13, ProductLaunchCalendarCardBinding2.sViewsWithIds);
            ProductLaunchCalendarCardBinding2 binding = new ProductLaunchCalendarCardBinding2(view,
                (Button) bindings[12], (ImageButton) bindings[10], (ImageView) bindings[6],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (ConstraintLayout) bindings[0], (PlayerView) bindings[7]);
            binding.mDirtyFlags = -1L;
            binding.titleView.setTag(null);
            binding.durationView.setTag(null);
            binding.containerLayout.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_product_launch is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARPRODUCTLISTINGCARD: {
          if ("layout/item_calendar_product_listing_card_0".equals(tag)) {
            // Worked case: 4 slots, all consumed by the constructor, with the root
            // ConstraintLayout at 0, a TextView at 1, a Button at 2 and a RecyclerView at 3; only
            // two fields are cleared.
            Object[] bindings = ViewDataBinding.i(view, 4, ProductListingCalendarCardBindingImpl.SPARSE_IDS);
            ProductListingCalendarCardBindingImpl binding = new ProductListingCalendarCardBindingImpl(view,
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[1],
                (Button) bindings[2]);
            binding.dirtyFlags = -1L;
            binding.containerLayout.setTag(null);
            binding.titleView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_product_listing_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMCALENDARVIDEOCARD: {
          if ("layout/item_calendar_video_card_0".equals(tag)) {
            // 11 slots: 0 to 3, 6 and 9 reach the constructor, and four fields are cleared.
            Object[] bindings = ViewDataBinding.i(view, 11, VideoCalendarCardBinding2.sViewsWithIds);
            VideoCalendarCardBinding2 binding = new VideoCalendarCardBinding2(view, (TextView) bindings[1],
                (ImageButton) bindings[9], (TextView) bindings[3], (ImageView) bindings[6],
                (ConstraintLayout) bindings[0], (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            binding.titleView.setTag(null);
            binding.durationView.setTag(null);
            binding.containerLayout.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_calendar_video_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMLEARNVIDEO: {
          if ("layout/item_learn_video_0".equals(tag)) {
            // 7 slots: 1, 2, 3 and 6 reach the constructor and 0 is cleared directly. Views
            // inflated from item_search_result also end up here through its alias entry.
            Object[] bindings = ViewDataBinding.i(view, 7, InfoItemBindingImpl.idToIndex);
            InfoItemBindingImpl binding = new InfoItemBindingImpl(view, (TextView) bindings[3],
                (TextView) bindings[1], (ImageView) bindings[6], (TextView) bindings[2]);
            binding.dirtyFlags = -1L;
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.priceView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_learn_video is invalid. Received: "));
        }
        case  LAYOUT_ITEMMODELPRODUCTCARD: {
          if ("layout/item_model_product_card_0".equals(tag)) {
            // 23 slots, but the highest index read is 19: the constructor takes 1 to 14 and 19,
            // and slot 0 is the root cleared directly.
            Object[] bindings = ViewDataBinding.i(view, 23, ProductCarouselItemBinding2.viewIdIndexes);
            ProductCarouselItemBinding2 binding = new ProductCarouselItemBinding2(view,
                (ButtonProduct) bindings[13], (ButtonWishlist) bindings[14], (View) bindings[19],
                (View) bindings[3], (ImageView) bindings[2], (Guideline) bindings[1], (TextView) bindings[12],
                (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9],
                (ImageView) bindings[10], (ImageView) bindings[11], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[5]);
            binding._dirtyFlags = -1L;
            // Fourteen fields plus the root are cleared, the most of any case here.
            binding.productButton.setTag(null);
            binding.wishlistButton.setTag(null);
            binding.containerView.setTag(null);
            binding.imageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.guideline.setTag(null);
            binding.titleView.setTag(null);
            binding.thumbnailView.setTag(null);
            binding.secondaryImageView.setTag(null);
            binding.tertiaryImageView.setTag(null);
            binding.quaternaryImageView.setTag(null);
            binding.quinaryImageView.setTag(null);
            binding.nameView.setTag(null);
            binding.priceView.setTag(null);
            binding.oldPriceView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_model_product_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMONBOARDINGINTRODUCTION: {
          if ("layout/item_onboarding_introduction_0".equals(tag)) {
            // 8 slots: 0 to 4 reach the constructor and all five are cleared, while slots 5 to 7
            // are unused here.
            Object[] bindings = ViewDataBinding.i(view, 8, ButtonBannerBindingImpl.labelIds);
            ButtonBannerBindingImpl binding = new ButtonBannerBindingImpl(view, (Button) bindings[2],
                (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4],
                (TextView) bindings[3]);
            binding.dirtyFlags = -1L;
            binding.actionButton.setTag(null);
            binding.iconView.setTag(null);
            binding.rootLayout.setTag(null);
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            view.setTag(2131362370, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_onboarding_introduction is invalid. Received: "));
        }
        case  LAYOUT_ITEMPRODUCTCARD: {
          if ("layout/item_product_card_0".equals(tag)) {
            // 9 slots: 1 to 8 go to the constructor and 0 is cleared directly. The
            // item_product_card_plp case reads the same indices with the same casts, and views
            // from the product_card alias also land here.
            Object[] bindings = ViewDataBinding.i(view, 9, ProductCardBinding3.viewIdIndexes);
            ProductCardBinding3 binding = new ProductCardBinding3(view, (ButtonProduct) bindings[4],
                (ButtonWishlist) bindings[6], (ImageView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2]);
            binding._dirtyFlags = -1L;
            binding.addButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.brandView.setTag(null);
            binding.nameView.setTag(null);
            binding.badgeView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_product_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMPRODUCTCARDPLP: {
          if ("layout/item_product_card_plp_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.i(view, 9, ProductCardCompactBinding2.viewIdIndexes);
            ProductCardCompactBinding2 binding = new ProductCardCompactBinding2(view, (ButtonProduct) bindings[4],
                (ButtonWishlist) bindings[6], (ImageView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2]);
            binding._dirtyFlags = -1L;
            binding.addButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.brandView.setTag(null);
            binding.nameView.setTag(null);
            binding.badgeView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_product_card_plp is invalid. Received: "));
        }
        case  LAYOUT_ITEMSTORE: {
          if ("layout/item_store_0".equals(tag)) {
            // 4 slots: 1 to 3 go to the constructor, and no field is cleared, only the root in
            // slot 0.
            Object[] bindings = ViewDataBinding.i(view, 4, ThumbnailCardBindingImpl.idToIndex);
            ThumbnailCardBindingImpl binding = new ThumbnailCardBindingImpl(view, (ImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils2.concat(tag, "The tag for item_store is invalid. Received: "));
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for layout ids this table does not
    // contain.
    return null;
  }

  /**
   * Handles layouts with several root views. It returns null on every path that does not throw, so
   * no layout gets a binding here; its only effect is the tag check on the first view.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The && short-circuits, so getTag is read only for mapped ids: a mapped layout whose first
    // root has a null tag throws, while an unmapped one with a null tag returns null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
