/*
 * Declares the view holder for a product listing calendar card. It holds a container, a
 * RecyclerView for the products, a title and an action button, plus a
 * ProductListingCalendarCardDataModel field. The constructor stores the views, and inflate
 * produces instances through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalin.magic.home.data.calendar.ProductListingCalendarCardDataModel;

public abstract class ProductListingCalendarCardBinding extends databinding.BindingBase {
    public static final int ID = 0;
    public final Button actionButton;
    public final ConstraintLayout containerLayout;
    /**
     * Null until set. ProductListingCalendarCardBindingImpl.setData assigns it and also schedules
     * a rebind.
     */
    public ProductListingCalendarCardDataModel data;
    public final RecyclerView listView;
    public final TextView titleView;

    /**
     * The parameter order differs from the other calendar bindings: container first, then list,
     * title and button.
     */
    public ProductListingCalendarCardBinding(View view, ConstraintLayout containerLayout, RecyclerView listView, TextView titleView, Button actionButton) {
        super(0, view, null);
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    /** Inflates item_calendar_product_listing_card and binds it through the app's binding mapper (the calendar feed's holders). */
    public static ProductListingCalendarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elvalin.magic.R.layout.item_calendar_product_listing_card, parent, attachToParent);
    }
}
