/*
 * Two suspend extensions on the results landing fragment, each waiting in withResumed until the
 * fragment is resumed. The first stores results and navigates, and the second either sets up login
 * content or clears data.
 */
package app.vallatix

import androidx.lifecycle.withResumed
import app.navigation2.NavigationHelper
import com.elvalin.magic.R
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import ob.e_2
import app.work.K_2

suspend fun VallaTixResultsLandingFragment.showResults(data: Map<String, Any>, loginState: Boolean) {
  this
    .withResumed {
      this.getResultsViewModel().setData(data)

      val destination = this.getString(R.string.beauty_computer_landing_title).uppercase()
      val action =
          if (loginState) ActionToQuestionFlow(destination)
          else ActionToQuestionLanding(destination)
      // Only the logged-out path goes to the question landing with the kind-1 nav options, while
      // the question flow gets null options.
      val options = if (!loginState) e_2.p0(NavOptionsLambda.navOptionsBuilder) else null

      NavigationHelper.navigate(K_2.B(this), action, options)
    }
}

suspend fun VallaTixResultsLandingFragment.showResults(loginState: Boolean) {
  this
    .withResumed {
      if (loginState) {
        VallaTixResultsLandingFragment.setupLoginContent(this)
      } else {
        this.clearData()
        K_2.B(this).r()
      }
    }
}
