/*
 * Resolves a pending event to a view and, for each preference key, reports whether showing or
 * hiding is allowed.
 */
package app.dispatch2;

import app.preferences.PreferenceKey;
import app.work.PendingEvent;
import views.ResolvedView;

public interface ViewResolver {

    ResolvedView resolveView(PendingEvent originalActions);

    boolean canShow(PreferenceKey originalActions);

    boolean canHide(PreferenceKey originalActions);
}
