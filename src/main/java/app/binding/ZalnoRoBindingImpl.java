/*
 * Sets the icons of ten image option buttons from a map keyed by FavouriteLook, held in the view
 * model's items state, and keeps watching that state so a change triggers a new pass.
 * executeBindings takes and clears the dirty bits, re-registers the items state as observed slot
 * 0, reads the map and applies one entry per button. onFieldChange marks 0x1 when slot 0 reports
 * operation 0, and invalidateAll marks 0x4. Any bit under mask 0x7 redraws all ten icons together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.include.IncludedLayoutBinding;
import app.profile.ShopViewModel;
import com.elvalin.magic.view.account.common.ButtonAction;
import com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup;
import com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton;
import com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton;
import makeup.look.mapper.FavouriteLook;

import java.util.Map;

public final class ZalnoRoBindingImpl extends ZalnoRoBinding2
{
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Read and written only inside synchronized blocks; a nonzero value means a binding pass is
	 * pending.
	 */
	public long mDirtyFlags;
	
	public ZalnoRoBindingImpl(View view, RadioIndicatorImageButton optionOneButton, RadioIndicatorImageButton optionTwoButton, ButtonAction actionButton, RadioIndicatorTextButton optionThreeText, RadioIndicatorTextButton optionFourText, RadioIndicatorImageButton optionFiveButton, RadioIndicatorTextButton optionSixText, RadioIndicatorImageButton optionSevenButton, RadioIndicatorImageButton optionEightButton, RadioIndicatorImageButton optionNineButton, RadioIndicatorImageButton optionTenButton, RadioIndicatorImageButton optionElevenButton, RadioIndicatorTextButton optionTwelveText, RadioIndicatorImageButton optionThirteenButton, RadioIndicatorImageButton optionFourteenButton, IndicatorRadioGroup radioGroupOne, IndicatorRadioGroup radioGroupTwo, NestedScrollView scrollView, IncludedLayoutBinding imageRequestHandler)
	{
		super(view, optionOneButton, optionTwoButton, actionButton, optionThreeText, optionFourText, optionFiveButton, optionSixText, optionSevenButton, optionEightButton, optionNineButton, optionTenButton, optionElevenButton, optionTwelveText, optionThirteenButton, optionFourteenButton, radioGroupOne, radioGroupTwo, scrollView, imageRequestHandler);
	}
	
	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		synchronized(this)
		{
			// Taking and clearing the bits in one locked step keeps a change made during this pass
			// for the next one.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ShopViewModel shopViewModel = this.viewModel;
		Integer templateIcon = null;
		Integer rockChickTemplate = null;
		Integer bombshellTemplate = null;
		Integer goldenGoddessTemplate = null;
		Integer queenOfGlowTemplate = null;
		Integer rebelTemplate = null;
		Integer sophisticateTemplate = null;
		Integer supermodelTemplate = null;
		Integer uptownGirlTemplate = null;
		Integer vintageVampTemplate = null;
		androidx.lifecycle.c0_2 itemsState = null;
		long itemsStateFlags = dirtyFlags & 7L;
		if(itemsStateFlags != 0L)
		{
			// A null view model leaves itemsState null; null is still passed to the registration
			// below, and every icon then receives null.
			if(shopViewModel != null)
			{
				itemsState = shopViewModel.getItemsState();
			}
			// Registering under slot 0 is what routes later changes of this state into
			// onFieldChange with localFieldId 0; repeating it on every pass keeps the watched
			// object in step with the current view model.
			updateLiveDataRegistration(0, itemsState);
			Map itemsStateD = null;
			if(itemsState != null)
			{
				itemsStateD = (Map)itemsState.d();
			}
			// A null map, or a look missing from it, gives that button a null icon rather than
			// skipping it.
			if(itemsStateD != null)
			{
				rockChickTemplate = (Integer)itemsStateD.get(FavouriteLook.ROCK_CHICK);
				bombshellTemplate = (Integer)itemsStateD.get(FavouriteLook.BOMBSHELL);
				goldenGoddessTemplate = (Integer)itemsStateD.get(FavouriteLook.GOLDEN_GODDESS);
				rebelTemplate = (Integer)itemsStateD.get(FavouriteLook.REBEL);
				supermodelTemplate = (Integer)itemsStateD.get(FavouriteLook.SUPERMODEL);
				templateIcon = (Integer)itemsStateD.get(FavouriteLook.BELLA_SOFIA);
				vintageVampTemplate = (Integer)itemsStateD.get(FavouriteLook.VINTAGE_VAMP);
				uptownGirlTemplate = (Integer)itemsStateD.get(FavouriteLook.UPTOWN_GIRL);
				queenOfGlowTemplate = (Integer)itemsStateD.get(FavouriteLook.QUEEN_OF_GLOW);
				sophisticateTemplate = (Integer)itemsStateD.get(FavouriteLook.SOPHISTICATE);
			}
		}
		if(itemsStateFlags != 0L)
		{
			// BELLA_SOFIA's entry goes to optionOneButton; the others pair as written below, for
			// example ROCK_CHICK with optionNineButton and VINTAGE_VAMP with optionFourteenButton.
			// The text options three, four, six and twelve get no icon here.
			this.optionOneButton.setIcon(templateIcon);
			this.optionTwoButton.setIcon(bombshellTemplate);
			this.optionFiveButton.setIcon(goldenGoddessTemplate);
			this.optionSevenButton.setIcon(queenOfGlowTemplate);
			this.optionEightButton.setIcon(rebelTemplate);
			this.optionNineButton.setIcon(rockChickTemplate);
			this.optionTenButton.setIcon(sophisticateTemplate);
			this.optionElevenButton.setIcon(supermodelTemplate);
			this.optionThirteenButton.setIcon(uptownGirlTemplate);
			this.optionFourteenButton.setIcon(vintageVampTemplate);
		}
	}
	
	@Override
	public final boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if(this.mDirtyFlags == 0L)
			{
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final void invalidateAll()
	{
		synchronized(this)
		{
			// 0x4 lies inside mask 0x7, so the next pass re-reads the map and resets all ten
			// icons.
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, int operation, Object observable)
	{
		boolean changed = false;
		if(localFieldId != 0)
		{
			return false;
		}
		androidx.lifecycle.X_2 itemsState = (androidx.lifecycle.X_2)observable;
		// Only operation 0 on slot 0 counts as a change. Example: it sets 0x1, and 0x1 & 0x7 is 1,
		// so the next pass redraws every icon; any other slot or operation returns false.
		if(operation == 0)
		{
			synchronized(this)
			{
				this.mDirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}
	
	/**
	 * Filled once when the class loads, mapping nine view resource ids to indices 11 through 19.
	 */
	static
	{
		(sViewsWithIds = new SparseIntArray()).put(2131363062, 11);
		sViewsWithIds.put(2131362909, 12);
		sViewsWithIds.put(2131362568, 13);
		sViewsWithIds.put(2131362086, 14);
		sViewsWithIds.put(2131362090, 15);
		sViewsWithIds.put(2131362103, 16);
		sViewsWithIds.put(2131362082, 17);
		sViewsWithIds.put(2131362567, 18);
		sViewsWithIds.put(2131362078, 19);
	}
}
