// Stand-in for androidx.fragment.app.FragmentActivity: a ComponentActivity with a FragmentManager
// whose fragments follow the activity's lifecycle and options menu.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    final HostCallbacks mHostCallbacks = new HostCallbacks();
    private boolean mActivityCreatedDispatched;

    class HostCallbacks extends H_2<FragmentActivity> {
        HostCallbacks() { super(FragmentActivity.this, FragmentActivity.this, null); }
        @Override public FragmentActivity onGetHost() { return FragmentActivity.this; }
        @Override public LayoutInflater onGetLayoutInflater() {
            return FragmentActivity.this.getLayoutInflater().cloneInContext(FragmentActivity.this);
        }
        @Override public void onSupportInvalidateOptionsMenu() { FragmentActivity.this.invalidateOptionsMenu(); }
        @Override public View onFindViewById(int id) { return FragmentActivity.this.findViewById(id); }
    }

    public FragmentActivity() {
        super();
        mHostCallbacks.mFragmentManager.attachController(mHostCallbacks, null);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityPostCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityPostStarted(Activity a) {
                if (!mActivityCreatedDispatched) {
                    mActivityCreatedDispatched = true;
                    getSupportFragmentManager().dispatchActivityCreated();
                }
                getSupportFragmentManager().execPendingActions();
                getSupportFragmentManager().dispatchStart();
            }
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPostResumed(Activity a) { getSupportFragmentManager().dispatchResume(); }
            @Override public void onActivityPrePaused(Activity a) { getSupportFragmentManager().dispatchPause(); }
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityPreStopped(Activity a) { getSupportFragmentManager().dispatchStop(); }
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityPreDestroyed(Activity a) { getSupportFragmentManager().dispatchDestroy(); }
            @Override public void onActivityDestroyed(Activity a) {}
        });
    }

    public FragmentActivity(int contentLayoutId) {
        this();
        mContentLayoutId = contentLayoutId;
    }

    private int mContentLayoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As FragmentActivity.onCreate: fragments added from here on (a layout's container views
        // included) are created at once.
        getSupportFragmentManager().dispatchCreate();
        if (mContentLayoutId != 0) setContentView(mContentLayoutId);
    }

    public M_2 getSupportFragmentManager() { return mHostCallbacks.mFragmentManager; }

    @Override
    public void setContentView(int layoutResID) {
        M_2 previous = M_2.sInflatingManager;
        M_2.sInflatingManager = getSupportFragmentManager();
        try {
            super.setContentView(layoutResID);
        } finally {
            M_2.sInflatingManager = previous;
        }
    }

    @Deprecated public void onAttachFragment(Fragment fragment) {}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment manager's state is saved into a fresh Bundle that is then dropped, so
        // nothing is kept for re-creation, unlike AndroidX, whose FragmentActivity keeps that
        // state in the activity's saved state so its fragments can be restored.
        getSupportFragmentManager().saveAllState(new Bundle());
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == android.view.Window.FEATURE_OPTIONS_PANEL) {
            show |= getSupportFragmentManager().dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean show = super.onPreparePanel(featureId, view, menu);
        if (featureId == android.view.Window.FEATURE_OPTIONS_PANEL) {
            show |= getSupportFragmentManager().dispatchPrepareOptionsMenu(menu);
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        return featureId == android.view.Window.FEATURE_OPTIONS_PANEL
                && getSupportFragmentManager().dispatchOptionsItemSelected(item);
    }

    public void supportInvalidateOptionsMenu() { invalidateOptionsMenu(); }
    public void supportFinishAfterTransition() { finishAfterTransition(); }
    public void supportPostponeEnterTransition() { postponeEnterTransition(); }
    public void supportStartPostponedEnterTransition() { startPostponedEnterTransition(); }
}
