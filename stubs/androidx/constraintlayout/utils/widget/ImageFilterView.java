// Stand-in for androidx.constraintlayout:constraintlayout's ImageFilterView: an ImageView that keeps
// its filter settings (saturation, contrast, warmth, crossfade, round corners).
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Each setter only stores its value and invalidates, so the image draws unchanged, unlike the
 * library view, which applies a colour matrix for these filters and clips rounded corners.
 */
public class ImageFilterView extends ImageView {
    private float mSaturation = 1f;
    private float mContrast = 1f;
    private float mWarmth = 1f;
    private float mBrightness = 1f;
    private float mCrossfade;
    private float mRoundPercent;
    private float mRound = Float.NaN;

    public ImageFilterView(Context context) {
        super(context);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getSaturation() { return mSaturation; }
    public void setSaturation(float saturation) { mSaturation = saturation; invalidate(); }
    public float getContrast() { return mContrast; }
    public void setContrast(float contrast) { mContrast = contrast; invalidate(); }
    public float getWarmth() { return mWarmth; }
    public void setWarmth(float warmth) { mWarmth = warmth; invalidate(); }
    public float getBrightness() { return mBrightness; }
    public void setBrightness(float brightness) { mBrightness = brightness; invalidate(); }
    public float getCrossfade() { return mCrossfade; }
    public void setCrossfade(float crossfade) { mCrossfade = crossfade; invalidate(); }
    public float getRoundPercent() { return mRoundPercent; }
    public void setRoundPercent(float round) { mRoundPercent = round; invalidate(); }
    public float getRound() { return mRound; }
    public void setRound(float round) { mRound = round; invalidate(); }
}
