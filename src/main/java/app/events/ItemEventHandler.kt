package app.events

import com.elvalin.magic.learn.domain.LearnTag

/** Takes a click on an entry of a learn list shown under a tag (app.functions.UiEventLambda's list). */
fun interface ItemEventHandler {
    fun onItemClick(item: Any?, tag: LearnTag, position: Int)
}
