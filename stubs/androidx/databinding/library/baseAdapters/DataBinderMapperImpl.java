// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the data-binding
// library's own mapper (its base adapters have no layouts): it maps no layout, so every lookup
// falls through to null, and it names no further mappers.
package androidx.databinding.library.baseAdapters;

import android.view.View;
import app.databinding.DataBinderMapper;
import app.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding b(View view, int layoutId) { return null; }
}
