// Stand-in for Hilt's ViewComponentManager: its FragmentContextWrapper, a context wrapper tied to a
// fragment (the fragment is kept as an Object, so this stand-in needs no AndroidX).
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public final class ViewComponentManager {
    private ViewComponentManager() {}

    public static class FragmentContextWrapper extends ContextWrapper {
        /**
         * Unlike Hilt, whose wrapper takes a Fragment, rejects a null one and drops it when the
         * fragment is destroyed, this stub keeps whatever it is given, so getFragment never
         * throws.
         */
        private final Object fragment;
        private LayoutInflater baseInflater;
        private LayoutInflater inflater;

        public FragmentContextWrapper(Context base, Object fragment) {
            super(base);
            this.fragment = fragment;
        }

        public FragmentContextWrapper(LayoutInflater baseInflater, Object fragment) {
            super(baseInflater.getContext());
            this.baseInflater = baseInflater;
            this.fragment = fragment;
        }

        public Object getFragment() {
            return fragment;
        }

        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                return getBaseContext().getSystemService(name);
            }
            if (inflater == null) {
                if (baseInflater == null) {
                    baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                }
                inflater = baseInflater.cloneInContext(this);
            }
            return inflater;
        }
    }
}
