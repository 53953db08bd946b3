package shop.landing

/** A carousel's "view all" tap, with the carousel's title and its listing slug. */
fun interface ViewAllListener {
    fun onViewAllClicked(title: String, slug: String)
}
