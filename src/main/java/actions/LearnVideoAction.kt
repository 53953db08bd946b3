package actions

/** The learn graph's action to the shoppable content page (title, id, tag, video, media toolbar). */
typealias LearnVideoAction = app.learn.nav.ActionLearnToShoppable
