/*
 * Click listener that forwards the captured tag text and selected flag to
 * LearnSearchPresenter.selectTag. Both kind branches make the same call with the same arguments,
 * so kind does not change the outcome of a click.
 */
package app.learn.nav;

import android.view.View;

public final class LearnTagClickListener implements View.OnClickListener {
    public final int kind;
    public final LearnSearchPresenter presenter;
    public final String tag;
    public final boolean selected;

    public LearnTagClickListener(LearnSearchPresenter presenter, String str, boolean selected, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.tag = str;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.presenter.selectTag(this.tag, this.selected);
                return;
            default:
                this.presenter.selectTag(this.tag, this.selected);
                return;
        }
    }
}
