package shop.page.result

/** A product query still in progress; the listing shows its loading state. */
object ListLoading : ListResult() {
    override fun toString(): String = "Loading"
}
