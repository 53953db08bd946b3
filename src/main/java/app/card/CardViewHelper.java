/*
 * Builds and keeps the drawables of a MaterialCardView: a background shape (shadowBg), a content
 * overlay (contentBg) and, for clickable cards, a lazily built stack of ripple, overlay and
 * checked icon. setShapeAppearance keeps all of them on one ShapeAppearanceModel. updateForeground
 * chooses the stack or the plain overlay as foreground, and wrapWithInset wraps each chosen
 * drawable in an InsetCardDrawable whose insets come from compat padding, maximum elevation and
 * corner inset. The checked icon's alpha follows checkedProgress, which setCheckedState sets at
 * once or animates, and updateLayerInsets positions that icon inside the stack.
 */
package app.card;

import app.anim.ProgressUpdateListener;
import app.dispatch.AnalyticsTracker;
import app.motion.MotionUtils;
import app.ui.styles.StyleableAttrs;
import app.util4.SharedHelpers;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import cardview.CardFrame;
import cardview.RoundRectBackground;
import cardview.ShadowPadding;

import com.google.android.material.card.MaterialCardView;

import ripple.RippleStates;

import shape.CutCornerSize;
import shape.MaterialShapeDrawable;
import shape.CornerTreatment;
import shape.RoundedCornerSize;
import shape.ShapeAppearanceBuilder;
import shape.ShapeAppearanceModel;

import viewcompat.ParamsPart;

import java.util.WeakHashMap;

public final class CardViewHelper {
    /**
     * Rounded corners inset by (1 - COS_45) of their size, which is about 0.293.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    /**
     * Created only on SDK 28 and below; on newer SDKs it is null, so clearing the checked icon
     * there leaves checkable null.
     */
    public static final ColorDrawable transparentDrawable = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    public final MaterialCardView card;
    /**
     * Checked icon, used as the third layer of layers; its alpha is 255 when checked and 0 when
     * not, or animated between them.
     */
    public Drawable checkable;
    /**
     * At most one checked animation runs; setCheckedState cancels and replaces it on each animated
     * call.
     */
    public ValueAnimator checkedAnimator;
    public boolean checkedState;
    public final int checkedStateEnterMs;
    public final int checkedStateExitMs;
    public final TimeInterpolator checkedStateInterpolator;
    /**
     * Foreground for non-clickable cards and middle layer of the ripple stack for clickable ones;
     * it is created before setShapeAppearance runs in the constructor, so the model reaches it.
     */
    public final MaterialShapeDrawable contentBg;
    public final Rect contentPaddingRect = new Rect();
    /**
     * Background shape; its resolved corner sizes drive getCornerInset and its round-rect check
     * drives shouldApplyCornerInset.
     */
    public final MaterialShapeDrawable shadowBg;
    public ShapeAppearanceModel shapeAppearance;
    public int strokeWidth;
    /**
     * Created together with muteBg on the first getRippleLayer call and reused afterwards.
     */
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable muteBg;
    /**
     * Read as gravity bits by updateLayerInsets.
     */
    public int outset;
    /**
     * When true, updateBackground leaves the card's background untouched and only resets the
     * foreground.
     */
    public boolean backgroundOverridden = false;
    /**
     * Runs from 0 (unchecked) to 1 (checked); each animation starts from it, and it scales the
     * animation's duration.
     */
    public float checkedProgress = 0.0f;
    public int border;
    public LayerDrawable layers;
    /**
     * Last drawable chosen by updateForeground; comparing against it avoids resetting an unchanged
     * foreground.
     */
    public Drawable rippleBg;
    public int checkedIconPadding;
    public ColorStateList strokeTint;
    public ColorStateList rippleTint;
    public ColorStateList strokeColors;

    public CardViewHelper(MaterialCardView card, AttributeSet attributeSet) {
        this.card = card;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(card.getContext(), attributeSet, 2130969507, 2132084148);
        this.shadowBg = materialShapeDrawable;
        materialShapeDrawable.applyContext(card.getContext());
        materialShapeDrawable.refresh();
        // Starts from the shadow shape's current model, so only the corner size read below can
        // change it.
        ShapeAppearanceBuilder builder = materialShapeDrawable.state.model.toBuilder();
        TypedArray typedArray = card.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.materialCardView, 2130969507, 2132083170);
        // Without the attribute at index 3 the corners keep their styled sizes; with it, every
        // corner takes that one dimension.
        if (typedArray.hasValue(3)) {
            builder.setAllCorners(typedArray.getDimension(3, 0.0f));
        }
        this.contentBg = new MaterialShapeDrawable();
        setShapeAppearance(builder.build());
        // Falls back to a linear easing, and to 300 ms for both directions, when the theme has no
        // values.
        this.checkedStateInterpolator = SharedHelpers.resolveMotionEasing(card.getContext(), 2130969596, MotionUtils.LINEAR_INTERPOLATOR);
        this.checkedStateEnterMs = SharedHelpers.resolveThemeInt(card.getContext(), 2130969586, 300);
        this.checkedStateExitMs = SharedHelpers.resolveThemeInt(card.getContext(), 2130969585, 300);
        typedArray.recycle();
    }

    /**
     * A rounded corner of size 10 needs 2.93, a cut corner needs half its size, and any other
     * corner kind needs 0.
     */
    public static float cornerInset(CornerTreatment corner, float size) {
        if (corner instanceof RoundedCornerSize) {
            return (float) ((1.0d - COS_45) * size);
        }
        if (corner instanceof CutCornerSize) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    // Largest inset any of the four corners needs.
    public final float getCornerInset() {
        // Three of the corners resolve their size against the current bounds of shadowBg, so the
        // result can change after a resize. Example: four rounded 12 px corners give 0.293 × 12 ≈
        // 3.51; replacing one with a 12 px cut corner raises it to 6.
        return Math.max(Math.max(cornerInset(this.shapeAppearance.topLeftCorner, this.shadowBg.topLeftCornerSize()), cornerInset(this.shapeAppearance.topRightCorner, this.shadowBg.state.model.topRightSize.resolve(this.shadowBg.bounds()))), Math.max(cornerInset(this.shapeAppearance.bottomRightCorner, this.shadowBg.state.model.bottomRightSize.resolve(this.shadowBg.bounds())), cornerInset(this.shapeAppearance.bottomLeftCorner, this.shadowBg.state.model.bottomLeftSize.resolve(this.shadowBg.bounds()))));
    }

    /**
     * Built on first use and cached; later shape or icon changes reach it through
     * setShapeAppearance and setCheckedIconDrawable.
     */
    public final LayerDrawable getRippleLayer() {
        if (this.rippleDrawable == null) {
            int[] stateSet = RippleStates.stateSet;
            this.muteBg = new MaterialShapeDrawable(this.shapeAppearance);
            // muteBg is the mask, so the ripple is clipped to the card's shape; there is no
            // content layer.
            this.rippleDrawable = new RippleDrawable(this.rippleTint, null, this.muteBg);
        }
        if (this.layers == null) {
            // The layer order is ripple, content overlay, checked icon; index 2 gets an id so the
            // icon can later be replaced by id.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.contentBg, this.checkable});
            this.layers = layerDrawable;
            layerDrawable.setId(2, com.elvalin.magic.R.id.mtrl_card_checked_layer_id);
        }
        return this.layers;
    }

    /**
     * Without compat padding both insets are 0. With it, vertical = ceil(1.5 × maxElevation +
     * cornerInset) and horizontal = ceil(maxElevation + cornerInset). For example, elevation 4 and
     * a 3.51 corner inset give 10 and 8. Left and right share one value, as do top and bottom.
     */
    public final InsetCardDrawable wrapWithInset(Drawable drawable) {
        MaterialCardView cardView = this.card;
        int horizontalInset;
        int verticalInset;
        if (cardView.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil((cardView.getMaxCardElevation() * 1.5f) + (shouldApplyCornerInset() ? getCornerInset() : 0.0f));
            horizontalInset = (int) Math.ceil(cardView.getMaxCardElevation() + (shouldApplyCornerInset() ? getCornerInset() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new InsetCardDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    // Places the checked icon layer by its gravity, mirrored for right-to-left layouts.
    public final void updateLayerInsets(int width, int height) {
        // Does nothing until getRippleLayer has built layers.
        if (this.layers != null) {
            MaterialCardView cardView = this.card;
            int verticalInset;
            int horizontalInset;
            if (cardView.getUseCompatPadding()) {
                // Doubled because the insets cover both sides: elevation 4 and corner inset 3.51
                // give ceil(19.02) = 20 vertically and ceil(15.02) = 16 horizontally.
                verticalInset = (int) Math.ceil(((cardView.getMaxCardElevation() * 1.5f) + (shouldApplyCornerInset() ? getCornerInset() : 0.0f)) * 2.0f);
                horizontalInset = (int) Math.ceil((cardView.getMaxCardElevation() + (shouldApplyCornerInset() ? getCornerInset() : 0.0f)) * 2.0f);
            } else {
                verticalInset = 0;
                horizontalInset = 0;
            }
            int gravity = this.outset;
            // Each pair puts border on the icon's side and the rest of the size on the other,
            // leaving a box of checkedIconPadding plus the doubled inset. Example without compat
            // padding: width 200, border 16, checkedIconPadding 24 and all bits of 8388613 set
            // give left 160 and right 16, so the icon spans 160 to 184.
            int startInset = (gravity & 8388613) == 8388613 ? ((width - this.border) - this.checkedIconPadding) - horizontalInset : this.border;
            int bottomInset = (gravity & 80) == 80 ? this.border : ((height - this.border) - this.checkedIconPadding) - verticalInset;
            int endInset = (gravity & 8388613) == 8388613 ? this.border : ((width - this.border) - this.checkedIconPadding) - horizontalInset;
            int topInset = (gravity & 80) == 80 ? ((height - this.border) - this.checkedIconPadding) - verticalInset : this.border;
            WeakHashMap weakHashMap = ParamsPart.viewCache;
            // Layout direction 1 swaps the left and right insets.
            if (cardView.getLayoutDirection() != 1) {
                this.layers.setLayerInset(2, startInset, topInset, endInset, bottomInset);
            } else {
                this.layers.setLayerInset(2, endInset, topInset, startInset, bottomInset);
            }
        }
    }

    /**
     * Does nothing while there is no checked icon.
     */
    public final void setCheckedState(boolean checked, boolean animate) {
        Drawable drawable = this.checkable;
        if (drawable != null) {
            // Without animation, alpha and progress jump straight to the end state.
            if (!animate) {
                drawable.setAlpha(checked ? 255 : 0);
                this.checkedProgress = checked ? 1.0f : 0.0f;
                return;
            }
            // Duration scales with the distance left: checking at progress 0.4 leaves 0.6, so a
            // 300 ms enter time gives 180 ms from 0.4 to 1.
            float remaining = checked ? 1.0f - this.checkedProgress : this.checkedProgress;
            float target = checked ? 1.0f : 0.0f;
            ValueAnimator valueAnimator = this.checkedAnimator;
            if (valueAnimator != null) {
                // Cancelled first so a reversed toggle starts from the current progress instead of
                // running alongside the old animator.
                valueAnimator.cancel();
                this.checkedAnimator = null;
            }
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(this.checkedProgress, target);
            this.checkedAnimator = progressAnimator;
            progressAnimator.addUpdateListener(new ProgressUpdateListener(1, this));
            this.checkedAnimator.setInterpolator(this.checkedStateInterpolator);
            this.checkedAnimator.setDuration((long) ((checked ? this.checkedStateEnterMs : this.checkedStateExitMs) * remaining));
            this.checkedAnimator.start();
        }
    }

    public final void setCheckedIconDrawable(Drawable drawable) {
        if (drawable != null) {
            // mutate gives this icon its own state, so the tint does not reach other users of the
            // same drawable.
            Drawable mutated = drawable.mutate();
            this.checkable = mutated;
            mutated.setTintList(this.strokeTint);
            // Re-applies the card's checked state without animation, so the new icon starts at the
            // matching alpha.
            setCheckedState(this.card.j, false);
        } else {
            // null becomes transparentDrawable, which is itself null above SDK 28.
            this.checkable = transparentDrawable;
        }
        LayerDrawable layerDrawable = this.layers;
        // If the stack is not built yet, getRippleLayer picks up checkable when it builds it.
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(com.elvalin.magic.R.id.mtrl_card_checked_layer_id, this.checkable);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearance = model;
        MaterialShapeDrawable background = this.shadowBg;
        background.setShapeAppearanceModel(model);
        // Shadow compat drawing is turned off for shapes that are not round rects.
        background.shadowCompatDisabled = !background.isRoundRect();
        MaterialShapeDrawable materialShapeDrawable = this.contentBg;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setShapeAppearanceModel(model);
        }
        // muteBg exists only after getRippleLayer has run, hence the check.
        MaterialShapeDrawable materialShapeDrawable2 = this.muteBg;
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setShapeAppearanceModel(model);
        }
    }

    /**
     * True only when overlap prevention, a round-rect shape and compat padding all hold;
     * wrapWithInset and updateLayerInsets then add the corner inset.
     */
    public final boolean shouldApplyCornerInset() {
        CardFrame cardView = this.card;
        return cardView.getPreventCornerOverlap() && this.shadowBg.isRoundRect() && cardView.getUseCompatPadding();
    }

    // A card counts as clickable when it or a parent it takes its state from is clickable.
    public final boolean isClickableCard() {
        View view = this.card;
        if (view.isClickable()) {
            return true;
        }
        // Walks up to the topmost view in a chain of duplicate-parent-state views and checks only
        // that one.
        while (view.isDuplicateParentStateEnabled() && (view.getParent() instanceof View)) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    public final void updateForeground() {
        Drawable drawable = this.rippleBg;
        Drawable foreground;
        if (isClickableCard()) {
            foreground = getRippleLayer();
        } else {
            foreground = this.contentBg;
        }
        this.rippleBg = foreground;
        // Only a changed choice touches the card; an existing InsetDrawable foreground keeps its
        // insets and just swaps its inner drawable.
        if (drawable != foreground) {
            MaterialCardView cardView = this.card;
            if (cardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) cardView.getForeground()).setDrawable(foreground);
            } else {
                cardView.setForeground(wrapWithInset(foreground));
            }
        }
    }

    public final void updateContentPadding() {
        MaterialCardView cardView = this.card;
        // Adds the corner inset minus (1 - COS_45) times the card radius. A rounded 12 px corner
        // with compat padding gives 3.51 - 3.51, which is 0.
        int cornerInset = (int) (((cardView.getPreventCornerOverlap() && !this.shadowBg.isRoundRect()) || shouldApplyCornerInset() ? getCornerInset() : 0.0f) - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding() ? (float) ((1.0d - COS_45) * cardView.getCardViewRadius()) : 0.0f));
        Rect rect = this.contentPaddingRect;
        // The same inset is added to every side of contentPaddingRect.
        int left = rect.left + cornerInset;
        int top = rect.top + cornerInset;
        int right = rect.right + cornerInset;
        int bottom = rect.bottom + cornerInset;
        cardView.c.set(left, top, right, bottom);
        AnalyticsTracker tracker = cardView.e;
        // Without compat padding the tracker gets zero insets. With it, horizontal and vertical
        // padding come from ShadowPadding, using the background's padding and radius and the
        // overlap setting, and each is rounded up.
        if (!((CardFrame) tracker.state).getUseCompatPadding()) {
            tracker.setInsets(0, 0, 0, 0);
        } else {
            RoundRectBackground background = (RoundRectBackground) tracker.target;
            float padding = background.padding;
            float radius = background.radius;
            CardFrame frame = (CardFrame) tracker.state;
            int horizontalPadding = (int) Math.ceil(ShadowPadding.horizontal(padding, radius, frame.getPreventCornerOverlap()));
            int verticalPadding = (int) Math.ceil(ShadowPadding.vertical(padding, radius, frame.getPreventCornerOverlap()));
            tracker.setInsets(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    public final void updateBackground() {
        boolean overridden = this.backgroundOverridden;
        MaterialCardView cardView = this.card;
        // The background is reset only when it is not overridden; the foreground is always
        // rewrapped, so its insets follow the current elevation and corner inset.
        if (!overridden) {
            cardView.setBackgroundInternal(wrapWithInset(this.shadowBg));
        }
        cardView.setForeground(wrapWithInset(this.rippleBg));
    }
}
