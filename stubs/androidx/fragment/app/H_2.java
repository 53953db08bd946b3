// Stand-in for androidx.fragment.app.FragmentHostCallback under its obfuscated name H_2 (Kotlin code
// reaches it as FragmentHostCallback through a typealias): what a FragmentManager's fragments are hosted by.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

public abstract class H_2<E> {
    private final Activity activity;
    private final Context context;
    private final Handler handler;
    final M_2 mFragmentManager = new M_2();

    public H_2(Context context, Handler handler, int windowAnimations) {
        this(context instanceof Activity ? (Activity) context : null, context, handler);
    }

    H_2(Activity activity, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public abstract E onGetHost();

    public LayoutInflater onGetLayoutInflater() { return LayoutInflater.from(context).cloneInContext(context); }

    public void onSupportInvalidateOptionsMenu() {}

    public boolean onShouldSaveFragmentState(Fragment fragment) { return true; }

    public View onFindViewById(int id) { return activity == null ? null : activity.findViewById(id); }

    public boolean onHasView() { return true; }

    Activity getActivity() { return activity; }
    Context getContext() { return context; }
    Handler getHandler() { return handler; }
}
