package homeui

import app.di.BaseScreenFragment

/**
 * Base of the calendar video screen: a screen whose members the fragment component injects (as
 * every screen's), playing the video named by [title], the key its saved position is kept under.
 */
abstract class CalendarVideoHostFragment : BaseScreenFragment() {
    abstract var title: String
}
