// Stand-in for androidx.databinding.DataBinderMapper under the alias package app.databinding: turns a
// layout's root view into its generated binding (obfuscated members b for one view, c for several).
package app.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(View view, int layoutId);

    public ViewDataBinding c(View[] views, int layoutId) { return null; }

    public int getLayoutId(String tag) { return 0; }

    public List<DataBinderMapper> getDataBinderMappers() { return Collections.emptyList(); }
}
