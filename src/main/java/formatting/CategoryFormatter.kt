package formatting

/**
 * The views of one category chip of the listing menu (layout 2131559170): its image [ivCategory] and
 * title [tvTitle]. The compiled class is shared by several bindings, told apart by [kind].
 */
class CategoryFormatter(@JvmField val kind: Int, @JvmField val ivCategory: Any?, @JvmField val tvTitle: Any?)
