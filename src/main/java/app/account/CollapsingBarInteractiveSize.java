/*
 * Value holder for a collapsing header's sizes, each stored as an expanded and a collapsed value
 * for the card, card top margin, logged-out icon, logged-in text and title. equals, hashCode and
 * toString cover those ten final floats and not the mutable progress field. So instances that
 * differ only in progress are equal and hash alike. The getters pair each expand field with a
 * start name and each collapse field with an end name.
 */
package app.account;

import app.util.AppendHelper;

public final class CollapsingBarInteractiveSize {
    public final float collapseCard;
    public final float collapseCardTopMargin;
    public final float collapseIconLoggedOut;
    public final float collapseTextLoggedIn;
    public final float collapseTitle;
    /**
     * The only mutable state. Callers set it through setProgress, and nothing here bounds or
     * clamps it, so any float is kept exactly as given.
     */
    public float currentProgress;
    public final float expandCard;
    public final float expandCardTopMargin;
    public final float expandIconLoggedOut;
    public final float expandTextLoggedIn;
    public final float expandTitle;

    /**
     * Parameters arrive as expand/collapse pairs per element; swapping the two values of a pair
     * swaps what the matching start and end getters return.
     */
    public CollapsingBarInteractiveSize(float expandCard, float collapseCard, float expandCardTopMargin, float collapseCardTopMargin, float expandIconLoggedOut, float collapseIconLoggedOut, float expandTextLoggedIn, float collapseTextLoggedIn, float expandTitle, float collapseTitle) {
        this.expandCard = expandCard;
        this.collapseCard = collapseCard;
        this.expandCardTopMargin = expandCardTopMargin;
        this.collapseCardTopMargin = collapseCardTopMargin;
        this.expandIconLoggedOut = expandIconLoggedOut;
        this.collapseIconLoggedOut = collapseIconLoggedOut;
        this.expandTextLoggedIn = expandTextLoggedIn;
        this.collapseTextLoggedIn = collapseTextLoggedIn;
        this.expandTitle = expandTitle;
        this.collapseTitle = collapseTitle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollapsingBarInteractiveSize)) {
            return false;
        }
        CollapsingBarInteractiveSize other = (CollapsingBarInteractiveSize) obj;
        // Float.compare, unlike ==, counts NaN as equal to NaN and 0.0f as unequal to -0.0f. This
        // matches Float.hashCode, so equal instances get equal hashes.
        return Float.compare(this.expandCard, other.expandCard) == 0 && Float.compare(this.collapseCard, other.collapseCard) == 0 && Float.compare(this.expandCardTopMargin, other.expandCardTopMargin) == 0 && Float.compare(this.collapseCardTopMargin, other.collapseCardTopMargin) == 0 && Float.compare(this.expandIconLoggedOut, other.expandIconLoggedOut) == 0 && Float.compare(this.collapseIconLoggedOut, other.collapseIconLoggedOut) == 0 && Float.compare(this.expandTextLoggedIn, other.expandTextLoggedIn) == 0 && Float.compare(this.collapseTextLoggedIn, other.collapseTextLoggedIn) == 0 && Float.compare(this.expandTitle, other.expandTitle) == 0 && Float.compare(this.collapseTitle, other.collapseTitle) == 0;
    }

    public final int hashCode() {
        // Starts with expandCard's hash times 31 and threads the running value through appendFloat
        // with each later field and 31, in declaration order, then adds collapseTitle's hash. A
        // new field must join both this chain and equals.
        return Float.hashCode(this.collapseTitle) + AppendHelper.appendFloat(AppendHelper.appendFloat(AppendHelper.appendFloat(AppendHelper.appendFloat(AppendHelper.appendFloat(AppendHelper.appendFloat(AppendHelper.appendFloat(AppendHelper.appendFloat(Float.hashCode(this.expandCard) * 31, this.collapseCard, 31), this.expandCardTopMargin, 31), this.collapseCardTopMargin, 31), this.expandIconLoggedOut, 31), this.collapseIconLoggedOut, 31), this.expandTextLoggedIn, 31), this.collapseTextLoggedIn, 31), this.expandTitle, 31);
    }

    public final String toString() {
        return "CollapsingBarInteractiveSize(expandCard=" + this.expandCard + ", collapseCard=" + this.collapseCard + ", expandCardTopMargin=" + this.expandCardTopMargin + ", collapseCardTopMargin=" + this.collapseCardTopMargin + ", expandIconLoggedOut=" + this.expandIconLoggedOut + ", collapseIconLoggedOut=" + this.collapseIconLoggedOut + ", expandTextLoggedIn=" + this.expandTextLoggedIn + ", collapseTextLoggedIn=" + this.collapseTextLoggedIn + ", expandTitle=" + this.expandTitle + ", collapseTitle=" + this.collapseTitle + ")";
    }

    // The names the app bar's offset listener reads these by: start is expanded, end collapsed.
    public final float getProgress() { return currentProgress; }
    public final void setProgress(float progress) { currentProgress = progress; }
    public final float getCardSizeStart() { return expandCard; }
    public final float getCardSizeEnd() { return collapseCard; }
    public final float getCardTopMarginStart() { return expandCardTopMargin; }
    public final float getCardTopMarginEnd() { return collapseCardTopMargin; }
    /**
     * Image sizes come from the logged-out icon fields, and the second label sizes below come from
     * the logged-in text fields.
     */
    public final float getImageSizeStart() { return expandIconLoggedOut; }
    public final float getImageSizeEnd() { return collapseIconLoggedOut; }
    public final float getSecondLabelTextSizeStart() { return expandTextLoggedIn; }
    public final float getSecondLabelTextSizeEnd() { return collapseTextLoggedIn; }
    public final float getLabelTextSizeStart() { return expandTitle; }
    public final float getLabelTextSizeEnd() { return collapseTitle; }
}
