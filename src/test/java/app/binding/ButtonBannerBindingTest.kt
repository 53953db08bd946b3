package app.binding

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.onboarding.intro.OnBoardingIntroData
import com.elvalin.magic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An onboarding introduction page: its title and text, each in the view named for it and in its place on the page. */
@RunWith(RobolectricTestRunner::class)
class ButtonBannerBindingTest {
    @Test
    fun aPageShowsItsTitleInTheTitleViewAndItsTextInTheSubtitleView() {
        val context: Context = RuntimeEnvironment.getApplication()
        val page = ButtonBannerBinding.inflate(LayoutInflater.from(context), null, false)
        // The first introduction page's title, text, image and image description.
        page.viewModel = OnBoardingIntroData(2132017789, 2132017784, 2131231343, 2132017789)
        page.invalidateAll()
        page.executePendingBindings()
        assertEquals(context.getString(2132017789), page.titleView.text.toString())
        assertEquals(context.getString(2132017784), page.subtitleView.text.toString())
        assertEquals(context.getString(2132017789), page.root.findViewById<TextView>(R.id.tv_heading)!!.text.toString())
    }
}
