package binding

/** The content page's header: the toolbar layout's binding (its app bar is the collapsing layout). */
typealias HeaderBinding = com.elvalin.magic.databinding.FragmentContentToolbarBinding
