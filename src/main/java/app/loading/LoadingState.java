package app.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.binding.LoadingProgressBinding;
import app.ui.button.ButtonState;

/**
 * A button that shows its state: a label (the view's android:text, or {@link #setButtonText}) and a
 * progress spinner over a background. Subclasses draw each state in showIdle / showEnabled /
 * showReady / showLoading / showDisabled; {@link #setBtnUi} picks the one a {@link ButtonState}
 * asks for: ENABLED shows the enabled look (by default the ready look, by default the idle look),
 * PROGRESS the loading look, INVALID the disabled look, COMPLETE and no state the idle look.
 */
public class LoadingState extends FrameLayout {
    private final LoadingProgressBinding viewBinding;
    private CharSequence buttonText;
    private ButtonState buttonState;

    public LoadingState(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        buttonText = a.getText(0);
        a.recycle();
        TextView messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(buttonText);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        viewBinding = new LoadingProgressBinding(this, progressBar, messageView);
    }

    public LoadingProgressBinding getViewBinding() {
        return viewBinding;
    }

    /** The view that carries the button's background: the button itself. */
    public LoadingState getContainer() {
        return this;
    }

    public CharSequence getButtonText() {
        return buttonText;
    }

    public void setButtonText(CharSequence text) {
        buttonText = text;
        viewBinding.messageView.setText(text);
    }

    public ButtonState getButtonState() {
        return buttonState;
    }

    public void setBtnUi(ButtonState state) {
        buttonState = state;
        if (state == null) {
            showIdle();
            return;
        }
        switch (state) {
            case ENABLED:
                showEnabled();
                break;
            case PROGRESS:
                showLoading();
                break;
            case INVALID:
                showDisabled();
                break;
            default:
                showIdle();
                break;
        }
    }

    /** The data-binding setter of the button_status attribute. */
    public void setButton_status(ButtonState state) {
        setBtnUi(state);
    }

    public void showIdle() {
        viewBinding.progressBar.setVisibility(GONE);
        viewBinding.messageView.setText(buttonText);
        setEnabled(true);
    }

    public void showEnabled() {
        showReady();
    }

    public void showReady() {
        showIdle();
    }

    public void showLoading() {
        viewBinding.messageView.setText("");
        viewBinding.progressBar.setVisibility(VISIBLE);
        setEnabled(false);
    }

    public void showDisabled() {
        viewBinding.progressBar.setVisibility(GONE);
        viewBinding.messageView.setText(buttonText);
        setEnabled(false);
    }

    /** The data-binding setter of the text attribute from a string resource (0 clears the label). */
    public void setText(int resId) {
        setButtonText(resId == 0 ? null : getContext().getText(resId));
    }
}
