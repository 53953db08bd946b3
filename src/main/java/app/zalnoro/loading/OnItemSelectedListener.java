/*
 * A single-method callback that receives a CheckableView.
 */
package app.zalnoro.loading;

public interface OnItemSelectedListener {
    void onItemSelected(CheckableView checkableView);
}
