package app.braze

import com.elvalin.magic.MagicBaseActivity

/** The home screen's activity: the launcher hosts the home tab (its bottom navigation graph starts there). */
typealias HomeActivity = MagicBaseActivity
