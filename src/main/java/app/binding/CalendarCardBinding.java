/*
 * Holds the four views of a calendar card and the data model they show; inflate builds the
 * concrete binding for item_calendar_card through DataBindingUtil, and CalendarCardBindingImpl
 * fills the text views from model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.BindingBase;
import com.elvalin.magic.home.data.calendar.CalendarCardDataModel;

public abstract class CalendarCardBinding extends BindingBase
{
	public static final int STATIC_INIT_MARKER = 0;
	public final TextView badgeView;
	public final ImageView imageView;
	public CalendarCardDataModel model;
	public final ImageButton menuButton;
	public final TextView titleText;
	
	/**
	 * campaignDate is stored as titleText, which the subclass fills with model.getTitle, and
	 * cardBadge becomes badgeView.
	 */
	public CalendarCardBinding(final View view, final TextView cardBadge, final ImageButton cardMenu, final ImageView cardThumbnail, final TextView campaignDate) {
		super(0, view, null);
		this.badgeView = cardBadge;
		this.menuButton = cardMenu;
		this.imageView = cardThumbnail;
		this.titleText = campaignDate;
	}

    /** Inflates item_calendar_card and binds it through the app's binding mapper (the calendar feed's holders). */
    public static CalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_card, parent, attachToParent);
    }
}
