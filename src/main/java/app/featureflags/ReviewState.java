/*
 * Immutable settings for immersive product-list reviews: an on/off flag, a review count and an
 * average-rating value, with equals, hashCode and toString based on those three values.
 */
package app.featureflags;

public final class ReviewState {
    public final boolean immersivePLPReviews;
    public final int minimumReviewsForImmersivePLP;
    public final double averageReviewForImmersivePLP;

    public ReviewState() {
        // The no-argument defaults turn the flag off and set the count and the average to the
        // largest values their types can hold, Integer.MAX_VALUE and Double.MAX_VALUE.
        this(false, 0x7FFFFFFF, 1.79769313486231570E308);
    }

    public ReviewState(boolean immersivePLPReviews, int minimumReviewsForImmersivePLP, double averageReviewForImmersivePLP) {
        super();
        this.immersivePLPReviews = immersivePLPReviews;
        this.minimumReviewsForImmersivePLP = minimumReviewsForImmersivePLP;
        this.averageReviewForImmersivePLP = averageReviewForImmersivePLP;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ReviewState)) {
            return false;
        }
        if(this.immersivePLPReviews != ((ReviewState)object).immersivePLPReviews) {
            return false;
        }
        if(this.minimumReviewsForImmersivePLP != ((ReviewState)object).minimumReviewsForImmersivePLP) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.averageReviewForImmersivePLP, ((ReviewState)object).averageReviewForImmersivePLP) == 0;
    }

    @Override
    public final int hashCode() {
        // The flag's hash is multiplied by 31 and passed, with the count and 31, to
        // AppendHelper.combine. The average's Double.hashCode is then added, covering the same
        // three fields that equals compares.
        return Double.hashCode(this.averageReviewForImmersivePLP) + app.util.AppendHelper.combine(this.minimumReviewsForImmersivePLP, Boolean.hashCode(this.immersivePLPReviews) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        return "ReviewState(immersivePLPReviews=" + this.immersivePLPReviews + ", minimumReviewsForImmersivePLP=" + this.minimumReviewsForImmersivePLP + ", averageReviewForImmersivePLP=" + this.averageReviewForImmersivePLP + ")";
    }
}
