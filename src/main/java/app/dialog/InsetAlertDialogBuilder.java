/*
 * Builds alert dialogs whose window background is a filled shape drawn inside theme-supplied
 * insets. The constructor themes the context, reads four insets and a fill color from one styled
 * attribute set, and builds the shape drawable; on API 28 and later it may also apply a theme
 * corner radius. create() wraps that drawable in an InsetDrawable for the dialog window and
 * installs an OutsideTouchListener with the same insets. The overriding setters only delegate to
 * AlertBuilder.
 */
package app.dialog;

import app.themecheck.ThemeUtils;

import app.views.ViewCompat;
import app.views.ViewPropertyStore;

import app.listeners.ClickListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import app.compat.ShapeDrawable;
import app.compat.ShapeModelBuilder;
import app.ui.styles.StyleableAttrs;

import com.bumptech.glide.e_2;

import app.alert.AlertBuilder;
import app.alert.AlertDialog;

import java.util.WeakHashMap;

import app.theming.ThemeContextWrapper;

import app.overlay.ThemeOverlays;

public final class InsetAlertDialogBuilder extends AlertBuilder {
    public final ShapeDrawable background;
    public final Rect insets;
    
    public InsetAlertDialogBuilder(Context context) {
        // No field exists before the super call, so the themed context and the theme value both
        // come from static helpers. Each helper resolves the same attribute from the caller's
        // context.
        super(createThemedContext(context), resolveThemeAttr(context));
        Context themedContext = getContext();
        Resources.Theme theme = themedContext.getTheme();
        int[] attrs = StyleableAttrs.borderSideAttrIds;
        int[] emptyIds = new int[0];
        ThemeUtils.checkTheme(themedContext, null, 2130968629, 2132083320);
        ThemeUtils.checkStyleable(themedContext, null, attrs, 2130968629, 2132083320, emptyIds);
        TypedArray obtainStyledAttributes = themedContext.obtainStyledAttributes(null, attrs, 2130968629, 2132083320);
        // Each inset falls back to a dimension resource when the styled attribute is absent. Array
        // indices 2, 3, 1 and 0 feed left, top, right and bottom, in that order.
        int insetLeft = obtainStyledAttributes.getDimensionPixelSize(2, themedContext.getResources().getDimensionPixelSize(2131165891));
        int insetTop = obtainStyledAttributes.getDimensionPixelSize(3, themedContext.getResources().getDimensionPixelSize(2131165892));
        int insetRight = obtainStyledAttributes.getDimensionPixelSize(1, themedContext.getResources().getDimensionPixelSize(2131165890));
        int insetBottom = obtainStyledAttributes.getDimensionPixelSize(0, themedContext.getResources().getDimensionPixelSize(2131165889));
        obtainStyledAttributes.recycle();
        // Right-to-left layouts swap the horizontal insets
        if (themedContext.getResources().getConfiguration().getLayoutDirection() == 1) {
            int swap = insetRight;
            insetRight = insetLeft;
            insetLeft = swap;
        }
        this.insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        TypedValue colorValue = e_2.J0(themedContext, InsetAlertDialogBuilder.class.getCanonicalName(), 2130968912);
        int resourceId = colorValue.resourceId;
        // A theme value that points at a resource is resolved through getColor; otherwise its raw
        // data is taken as the color.
        int defaultColor = resourceId != 0 ? themedContext.getColor(resourceId) : colorValue.data;
        TypedArray colorAttributes = themedContext.obtainStyledAttributes(null, attrs, 2130968629, 2132083320);
        // A second TypedArray, obtained with the same arguments, lets index 4 override that theme
        // color when it is set.
        int color = colorAttributes.getColor(4, defaultColor);
        colorAttributes.recycle();
        ShapeDrawable shapeDrawable = new ShapeDrawable(themedContext, null, 2130968629, 2132083320);
        shapeDrawable.initializeWith(themedContext);
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
        // All four corners take the resolved size only on API 28 and later, and only when the
        // value has the expected type and is non-negative. For example, 16 px rounds every corner
        // by 16 px. Otherwise the drawable keeps its existing shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(16844145, typedValue, true);
            
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            if (typedValue.type == 5 && dimension >= 0.0f) {
                ShapeModelBuilder shapeModelBuilder = shapeDrawable.drawableState.shapeModel.toBuilder();
                shapeModelBuilder.setAllCornerSizes(dimension);
                shapeDrawable.setShapeAppearanceModel(shapeModelBuilder.build());
            }
        }
        this.background = shapeDrawable;
    }
    
    private static Context createThemedContext(Context context) {
        TypedValue typedValue = e_2.H0(context, 2130969482);
        // A null lookup or data of 0 means there is no extra theme, so the overlay context is
        // returned alone; otherwise it is wrapped with that theme resource.
        int themeResId = typedValue == null ? 0 : typedValue.data;
        Context overlayContext = ThemeOverlays.wrap(context, null, 2130968629, 2132083320);
        return themeResId != 0 ? new ThemeContextWrapper(overlayContext, themeResId) : overlayContext;
    }
    
    private static int resolveThemeAttr(Context context) {
        TypedValue typedValue = e_2.H0(context, 2130969482);
        // Same lookup as createThemedContext, giving 0 when absent; AlertBuilder receives it as
        // its second argument.
        return typedValue == null ? 0 : typedValue.data;
    }
    
    @Override
    public final AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
        return (InsetAlertDialogBuilder) super.setNegativeButton(textId, onClickListener);
    }
    
    public final void setPositiveButtonCompat(int textId, ClickListener clickListener) {
        super.setPositiveButton(textId, clickListener);
    }
    
    public final void setTitleCompat(CharSequence charSequence) {
        super.setTitle(charSequence);
    }
    
    @Override
    public final AlertBuilder setTitle(CharSequence charSequence) {
        return (InsetAlertDialogBuilder) super.setTitle(charSequence);
    }
    
    @Override
    public final AlertBuilder setView(View view) {
        return (InsetAlertDialogBuilder) super.setView(view);
    }
    
    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        
        View decorView = window.getDecorView();
        
        ShapeDrawable shapeDrawable = this.background;
        if (shapeDrawable != null) {
            WeakHashMap weakHashMap = ViewPropertyStore.viewProperties;
            // Passes the decor view's root window insets to the drawable.
            shapeDrawable.setParentInsets(ViewCompat.getRootWindowInsets(decorView));
        }
        Rect rect = this.insets;
        
        // The background uses the same rect that the touch listener uses to tell inside from
        // outside, so both agree on where the visible dialog lies.
        window.setBackgroundDrawable(new InsetDrawable(shapeDrawable, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, rect));
        return dialog;
    }
    
    @Override
    public final AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
        return (InsetAlertDialogBuilder) super.setPositiveButton(textId, onClickListener);
    }
}
