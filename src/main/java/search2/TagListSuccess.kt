package search2

import com.elvalin.magic.learn.domain.LearnTag

/**
 * Extends TagResult as a class, where other results implement interfaces. toString labels it Data.
 */
data class TagListSuccess(val list: ArrayList<LearnTag>) : TagResult() {
    override fun toString() = "Data(list=$list)"

    /** The tags, under the name the learn landing reads them by. */
    val tags: List<LearnTag> get() = list
}
