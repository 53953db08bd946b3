package learnactions

import services.AppServices

/** A learn screen's action handler of kind [kind], over the app's [services]. */
class LearnActionHandler(val services: AppServices, val kind: Int)
