// Stand-in for the merged iterator class R8 made of AndroidX iterators, under the name the code uses
// (app.iteration.ViewIterator): kind 5 is androidx.core's ViewGroup.iterator() (ViewGroupKt), the
// views of a ViewGroup in child order, with remove() taking the last one returned out of the group.
// Only kind 5 is called.
package app.iteration;

import android.view.View;
import android.view.ViewGroup;
import java.util.Iterator;

public final class ViewIterator implements Iterator<View> {
    private final int kind;
    private final ViewGroup group;
    private int index;

    public ViewIterator(int kind, Object target) {
        if (kind != 5) throw new IllegalArgumentException("iterator kind " + kind + " is not stood in for");
        this.kind = kind;
        this.group = (ViewGroup) target;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) throw new IndexOutOfBoundsException();
        return child;
    }

    @Override
    public void remove() {
        if (index == 0) throw new IllegalStateException();
        group.removeViewAt(--index);
    }
}
