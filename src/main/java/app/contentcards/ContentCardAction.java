/*
 * Keeps one Braze Card and a fixed kind number, and invoke switches on that kind. Kinds 0–5, 8–21
 * and the default each pass the card to a static helper on Card, ContentCardsListKt,
 * BrazeContentCardUtils, ContentCardAdapter or BaseCardView. Kinds 6 and 7 build log-style message
 * strings directly.
 */
package app.contentcards;

import com.braze.jetpackcompose.contentcards.ContentCardsListKt;
import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

// Produces one of several card-based values, picked by kind.
public final class ContentCardAction implements Function0 {
    public final Card card;
    public final int kind;

    /**
     * kind never changes after construction, so each instance always takes the same branch.
     */
    public ContentCardAction(Card card, int i) {
        this.kind = i;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Card.h(this.card);
            case 1:
                return Card.c(this.card);
            case 2:
                return Card.i(this.card);
            case 3:
                return Card.e(this.card);
            case 4:
                return Card.d(this.card);
            case 5:
                return Card.f(this.card);
            case 6:
                // The card is inserted through its toString and followed by the literal text
                // ".id".
                return "Control card " + this.card + ".id is at the front. Logging impression immediately";
            case 7:
                // Unlike kind 6, this text takes the id from getId() and uses the card's toString
                // for the skipped card.
                return "Card ID " + this.card.getId() + " already exists. Skipping card " + this.card + '.';
            case 8:
                return ContentCardsListKt.j(this.card);
            case 9:
                return ContentCardsListKt.f(this.card);
            case 10:
                return ContentCardsListKt.a(this.card);
            case 11:
                return ContentCardsListKt.d(this.card);
            case 12:
                return BrazeContentCardUtils.c(this.card);
            case 13:
                return BrazeContentCardUtils.f(this.card);
            case 14:
                return BrazeContentCardUtils.d(this.card);
            case 15:
                return BrazeContentCardUtils.b(this.card);
            case 16:
                return ContentCardAdapter.c(this.card);
            case 17:
                return ContentCardAdapter.h(this.card);
            case 18:
                return BaseCardView.d(this.card);
            case 19:
                return BaseCardView.e(this.card);
            case 20:
                return BaseCardView.a(this.card);
            case 21:
                return BaseCardView.c(this.card);
            // Any kind outside 0–21 lands here, including 22 and negative values.
            default:
                return BaseCardView.f(this.card);
        }
    }
}
