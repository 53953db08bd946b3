// Stands in for androidx.cardview's CardView under the name app.card.CardViewHelper uses
// (cardview.CardFrame): a thin subclass of the CardView stand-in v.a_2, which Material's card extends.
package cardview;

import android.content.Context;
import android.util.AttributeSet;

public class CardFrame extends v.a_2 {
    public CardFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
