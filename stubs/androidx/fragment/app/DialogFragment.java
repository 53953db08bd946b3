// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown in a Dialog that it creates,
// shows while started and dismisses with the fragment (and removes the fragment when dismissed).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentDialog;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int mStyle = STYLE_NORMAL;
    private int mTheme = 0;
    private boolean mCancelable = true;
    private boolean mShowsDialog = true;
    private int mBackStackId = -1;
    private Dialog mDialog;
    private boolean mViewDestroyed;
    private boolean mDismissed = true;
    private boolean mShownByMe;
    private boolean mCreatingDialog;

    public DialogFragment() { super(); }
    public DialogFragment(int contentLayoutId) { super(contentLayoutId); }

    public void show(M_2 manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        manager.beginTransaction().setReorderingAllowed(true).add(this, tag).commit();
    }

    public int show(FragmentTransaction transaction, String tag) {
        mDismissed = false;
        mShownByMe = true;
        transaction.add(this, tag);
        mViewDestroyed = false;
        mBackStackId = transaction.commit();
        return mBackStackId;
    }

    public void showNow(M_2 manager, String tag) {
        mDismissed = false;
        mShownByMe = true;
        manager.beginTransaction().setReorderingAllowed(true).add(this, tag).commitNow();
    }

    public void dismiss() { dismissInternal(false, false, false); }
    public void dismissNow() { dismissInternal(false, false, true); }
    public void dismissAllowingStateLoss() { dismissInternal(true, false, false); }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
        if (mDismissed) return;
        mDismissed = true;
        mShownByMe = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            // AndroidX follows this dismiss with a call to onDismiss(mDialog), posted if off the
            // main thread, unless fromOnDismiss is set; this stub makes no such call, so a
            // subclass's onDismiss does not run from dismiss(), dismissNow() or
            // dismissAllowingStateLoss().
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        M_2 fm = getFragmentManager();
        if (fm == null) return;
        if (mBackStackId >= 0) {
            if (immediate) fm.popBackStackImmediate(mBackStackId, M_2.POP_BACK_STACK_INCLUSIVE);
            else fm.popBackStack(mBackStackId, M_2.POP_BACK_STACK_INCLUSIVE);
            mBackStackId = -1;
        } else {
            FragmentTransaction ft = fm.beginTransaction().setReorderingAllowed(true).remove(this);
            if (immediate) ft.commitNow(); else if (allowStateLoss) ft.commitAllowingStateLoss(); else ft.commit();
        }
    }

    public Dialog getDialog() { return mDialog; }

    public final Dialog requireDialog() {
        if (mDialog == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return mDialog;
    }

    public int getTheme() { return mTheme; }

    public void setStyle(int style, int theme) {
        mStyle = style;
        if (mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT) mTheme = android.R.style.Theme_Panel;
        if (theme != 0) mTheme = theme;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) mDialog.setCancelable(cancelable);
    }

    public boolean isCancelable() { return mCancelable; }
    public void setShowsDialog(boolean showsDialog) { mShowsDialog = showsDialog; }
    public boolean getShowsDialog() { return mShowsDialog; }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ComponentDialog(requireContext(), getTheme());
    }

    public void setupDialog(Dialog dialog, int style) {
        if (style == STYLE_NO_INPUT && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        if (style != STYLE_NORMAL) dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!mShownByMe) mDismissed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In AndroidX, onCreate also restores style, theme, cancelable, showsDialog and the
        // back-stack id from savedInstanceState, which its onSaveInstanceState stores; this stub
        // neither saves nor reads them, so they return to their defaults after recreation.
        mShowsDialog = mContainerId == 0;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (!mShowsDialog || mCreatingDialog) return inflater;
        if (mDialog == null) {
            mCreatingDialog = true;
            try {
                mDialog = onCreateDialog(savedInstanceState);
                setupDialog(mDialog, mStyle);
            } finally {
                mCreatingDialog = false;
            }
        }
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    void performCreateView(ViewGroup container) {
        super.performCreateView(mShowsDialog ? null : container);
        if (mShowsDialog && mDialog != null) {
            View view = getView();
            if (view != null) {
                if (view.getParent() != null) throw new IllegalStateException("DialogFragment can not be attached to a container view");
                mDialog.setContentView(view);
            }
            mDialog.setCancelable(mCancelable);
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            // After showing, AndroidX sets this fragment as the view-tree lifecycle,
            // ViewModelStore and SavedStateRegistry owner of the dialog's decor view; this stub
            // sets none of them.
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) onDismiss(mDialog);
            mDialog = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (!mShownByMe && !mDismissed) mDismissed = true;
    }

    @Override public void onCancel(DialogInterface dialog) {}

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) dismissInternal(true, true, false);
    }
}
