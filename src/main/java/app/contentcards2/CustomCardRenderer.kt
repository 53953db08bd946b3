package app.contentcards2

import com.braze.jetpackcompose.contentcards.s
import com.braze.models.cards.Card
import kotlin.jvm.internal.H_2

/**
 * Builds the log message for a custom card render result, or renders the custom card.
 */
public class CustomCardRenderer(
  @JvmField public val card: Card,
  @JvmField public val resultRef: H_2,
  @JvmField public val caseIndex: Int
) : Function0<Any?> {
  /**
   * Case 0 reads resultRef.a when invoked, so the message shows the value at that moment.
   */
  public override fun invoke(): Any? = when (caseIndex) {
    0 -> "Attempted to render custom card ${card.id} and received a result of ${resultRef.a}"
    else -> s(card, resultRef)
  }

}
