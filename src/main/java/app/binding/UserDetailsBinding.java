/*
 * Holds the user-details form: six LayoutEditText fields, two buttons, an action button, a
 * progress indicator and an included layout, plus the fragment and the shown view model. The
 * constructor only stores the views. Subclasses supply setViewModel, and getViewModel returns
 * whatever mViewModel holds, which is null until a subclass assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import app.databinding.BindingBase;
import app.include.IncludedLayoutBinding;
import app.userdetails.UserDetailsData;
import com.elvalin.magic.view.account.common.ButtonAction;
import com.elvalin.magic.view.account.common.LayoutEditText;
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class UserDetailsBinding extends BindingBase
{
	public static final int STATIC_INIT_MARKER = 0;
	public final LayoutEditText addressField;
	public final ButtonAction action;
	public final CircularProgressIndicator unlock;
	public final LayoutEditText cityField;
	public final Button firstButton;
	public final Button secondButton;
	public final IncludedLayoutBinding extra;
	public final LayoutEditText emailField;
	/**
	 * Public and not set by the constructor, so it is null until assigned from outside this class.
	 */
	public UserDetailsFragment fragment;
	public final LayoutEditText nameField;
	public final LayoutEditText phoneField;
	public final LayoutEditText postcodeField;
	/**
	 * Written by subclasses in setViewModel and read back through getViewModel.
	 */
	protected UserDetailsData mViewModel;

	/** The shown details; setting them rebinds the fields. */
	public abstract void setViewModel(UserDetailsData viewModel);

	public final UserDetailsData getViewModel() { return mViewModel; }
	
	/**
	 * backButton becomes firstButton, saveButton secondButton, actionButton action (returned by
	 * getUpdateUserBtn), progressBar unlock (returned by getProgressIndicator) and component
	 * extra.
	 */
	public UserDetailsBinding(final View view, final Button backButton, final Button saveButton, final ButtonAction actionButton, final LayoutEditText nameField, final LayoutEditText emailField, final LayoutEditText phoneField, final LayoutEditText addressField, final LayoutEditText cityField, final LayoutEditText postcodeField, final CircularProgressIndicator progressBar, final IncludedLayoutBinding component) {
		super(0, view, null);
		this.firstButton = backButton;
		this.secondButton = saveButton;
		this.action = actionButton;
		this.nameField = nameField;
		this.emailField = emailField;
		this.phoneField = phoneField;
		this.addressField = addressField;
		this.cityField = cityField;
		this.postcodeField = postcodeField;
		this.unlock = progressBar;
		this.extra = component;
	}

	/** The loading indicator under the name the user-details observers read it by. */
	public final CircularProgressIndicator getProgressIndicator() { return unlock; }

	/** The save button under the name the user-details observers read it by. */
	public final ButtonAction getUpdateUserBtn() { return action; }
}
