/*
 * Value object describing one onboarding intro page by resource ids for title, text, image and
 * image description, plus two boolean switches. Equality, hashing and the text form each cover all
 * six fields. The four-argument constructor leaves both switches false.
 */
package app.onboarding.intro;

import app.product.format.StringUtils2;

import app.util.AppendHelper;

public final class OnBoardingIntroData {
    public final boolean ensureImageBottomVisible;
    public final int imageContentDescriptionId;
    public final int imageId;
    public final boolean showContinue;
    public final int textId;
    public final int titleId;

    public OnBoardingIntroData(int titleId, int textId, int imageId, int imageContentDescriptionId) {
        this(titleId, textId, imageId, imageContentDescriptionId, false, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnBoardingIntroData)) {
            return false;
        }
        OnBoardingIntroData other = (OnBoardingIntroData) o;
        int otherTitleId = other.titleId;
        if (titleId != otherTitleId) {
            return false;
        }
        if (textId != other.textId) {
            return false;
        }
        if (imageId != other.imageId) {
            return false;
        }
        if (imageContentDescriptionId != other.imageContentDescriptionId) {
            return false;
        }
        if (showContinue != other.showContinue) {
            return false;
        }
        // This last comparison decides the result: two objects are equal only when all six fields
        // match.
        if (ensureImageBottomVisible == other.ensureImageBottomVisible) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from titleId times 31. Each AppendHelper step takes the next field, the running
        // hash and 31, and ensureImageBottomVisible's hash is added at the end without a further
        // multiply.
        int hash = Integer.hashCode(titleId) * 31;
        int hash2 = AppendHelper.combine(textId, hash, 31);
        int hash3 = AppendHelper.combine(imageId, hash2, 31);
        // showContinue goes through combineHash, the boolean counterpart of combine.
        int hash4 = AppendHelper.combineHash(AppendHelper.combine(imageContentDescriptionId, hash3, 31), 31, showContinue);
        return Boolean.hashCode(ensureImageBottomVisible) + hash4;
    }

    @Override
    public final String toString() {
        // The labels title and text print titleId and textId under shorter names.
        StringBuilder sb = new StringBuilder("OnBoardingIntroData(title=");
        sb.append(titleId);
        sb.append(", text=");
        sb.append(textId);
        sb.append(", imageId=");
        sb.append(imageId);
        sb.append(", imageContentDescriptionId=");
        sb.append(imageContentDescriptionId);
        sb.append(", showContinue=");
        sb.append(showContinue);
        sb.append(", ensureImageBottomVisible=");
        // The builder holds everything up to "ensureImageBottomVisible="; the last value and the
        // closing ")" go to StringUtils2.appendAndBuild, which returns the finished string.
        return StringUtils2.appendAndBuild(sb, ensureImageBottomVisible, ")");
    }

    /**
     * Full constructor; the parameter order here matches the order that equals, hashCode and
     * toString follow.
     */
    public OnBoardingIntroData(int titleId, int textId, int imageId, int imageContentDescriptionId, boolean showContinue, boolean ensureImageBottomVisible) {
        this.titleId = titleId;
        this.textId = textId;
        this.imageId = imageId;
        this.imageContentDescriptionId = imageContentDescriptionId;
        this.showContinue = showContinue;
        this.ensureImageBottomVisible = ensureImageBottomVisible;
    }
}
