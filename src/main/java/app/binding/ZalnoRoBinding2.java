/*
 * Holds the views of a selection screen built from radio indicator controls: ten image buttons,
 * four text buttons, two IndicatorRadioGroup containers, an action button, a NestedScrollView and
 * an included layout binding. It also holds the ShopViewModel behind them. Every view reference is
 * final and copied once from the constructor, and getToolbarLayout exposes the included binding
 * under a second name.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.include.IncludedLayoutBinding;
import app.profile.ShopViewModel;

public abstract class ZalnoRoBinding2 extends b2.m_2  {

    public static final int NO_ID = 0;
    /**
     * Options are named by position from one to fourteen, and their type switches irregularly
     * between image and text buttons, so check the declared type before using an option's API.
     */
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionOneButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionTwoButton;
    public final com.elvalin.magic.view.account.common.ButtonAction actionButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionThreeText;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionFourText;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionFiveButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionSixText;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionSevenButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionEightButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionNineButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionTenButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionElevenButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionTwelveText;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionThirteenButton;
    public final com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionFourteenButton;
    /**
     * The two radio groups are separate containers; which options each one holds is set by the
     * layout, not by this class.
     */
    public final com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup radioGroupOne;
    public final com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup radioGroupTwo;
    public final NestedScrollView scrollView;
    public final IncludedLayoutBinding bindingData;

    /**
     * Public and unset here; assigning it does not by itself trigger any view update.
     */
    public ShopViewModel viewModel;

    /**
     * The fourteen option parameters come in a fixed order. Ten share RadioIndicatorImageButton
     * and four share RadioIndicatorTextButton, so transposing two of the same type compiles and
     * binds the wrong view to a field.
     */
    public ZalnoRoBinding2(View _root,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionOneButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionTwoButton,
        com.elvalin.magic.view.account.common.ButtonAction actionButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionThreeText,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionFourText,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionFiveButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionSixText,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionSevenButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionEightButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionNineButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionTenButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionElevenButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton optionTwelveText,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionThirteenButton,
        com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton optionFourteenButton,
        com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup radioGroupOne,
        com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup radioGroupTwo,
        NestedScrollView scrollView, IncludedLayoutBinding bindingData) {
      super(1, _root, null);
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.actionButton = actionButton;
        this.optionThreeText = optionThreeText;
        this.optionFourText = optionFourText;
        this.optionFiveButton = optionFiveButton;
        this.optionSixText = optionSixText;
        this.optionSevenButton = optionSevenButton;
        this.optionEightButton = optionEightButton;
        this.optionNineButton = optionNineButton;
        this.optionTenButton = optionTenButton;
        this.optionElevenButton = optionElevenButton;
        this.optionTwelveText = optionTwelveText;
        this.optionThirteenButton = optionThirteenButton;
        this.optionFourteenButton = optionFourteenButton;
        this.radioGroupOne = radioGroupOne;
        this.radioGroupTwo = radioGroupTwo;
        this.scrollView = scrollView;
        // bindingData is kept exactly as given, so getToolbarLayout returns the object the caller
        // passed in, null included.
        this.bindingData = bindingData;
    }

    /** The included toolbar layout (the app bar with its collapsing toolbar), as the screen reads it. */
    public IncludedLayoutBinding getToolbarLayout() {
        // Returns the same object as the public bindingData field; both names reach one instance.
        return bindingData;
    }
}
