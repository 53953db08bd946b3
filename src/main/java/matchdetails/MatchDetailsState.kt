package matchdetails

import account.MatchFlags
import android.content.Context
import com.elvalin.magic.view.me.AccountDestination

/**
 * The "your matches" screen's rows: one per match, its title, whether it is done, and the click
 * that opens it ([onClick] with the match's destination).
 */
class MatchDetailsState(
    context: Context,
    flags: MatchFlags,
    val onClick: (AccountDestination) -> Unit,
) {
    class Row(val destination: AccountDestination, val title: String, val done: Boolean)

    val rows: List<Row> = listOf(
        AccountDestination.PRO_SKIN_ANALYSIS to flags.skinAnalysis,
        AccountDestination.COMPLEXION_EDIT to flags.complexion,
        AccountDestination.FRAGRANCE_FINDER to flags.fragrance,
        AccountDestination.COLOUR_PROFILE to flags.colourProfile,
    ).map { (destination, done) -> Row(destination, context.getString(destination.title), done) }
}
