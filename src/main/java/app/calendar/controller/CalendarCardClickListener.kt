package app.calendar.controller

/** What an affirmation card's play button calls: the list's audio presenter. */
typealias CalendarCardClickListener = AudioPlayerPresenter
