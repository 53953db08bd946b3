// Stands in for the fields of appcompat's AppCompatDelegateImpl (obfuscated i.w_2) that its status
// guard code reads: v the action mode view, y0 and z0 the two rects it fits insets with, A the sub
// decor, C the status guard view, H whether the action mode overlays the content.
package i;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegateFields {
    public View v;
    public Rect y0;
    public Rect z0;
    public ViewGroup A;
    public View C;
    public boolean H;
}
