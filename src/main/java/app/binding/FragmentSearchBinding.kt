package app.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * View binding of the search screens' layout (fragment_search_suggestions), filled view by view by
 * the search controller once every required view was found.
 */
class FragmentSearchBinding {
    lateinit var root: ConstraintLayout
    lateinit var divider: View
    lateinit var featureEnabled: TextView
    lateinit var itemSearchGroup: Group
    lateinit var variableType: RecyclerView
    lateinit var itemSuggestionRecyclerView: RecyclerView
    lateinit var noItemFound: TextView
    lateinit var progressLoading: CircularProgressIndicator
    lateinit var refreshPage: RefreshPage
    lateinit var searchView: SearchView
    lateinit var toolbarMediaSearch: Toolbar

    /** The results group (the name the search result handlers call it by). */
    val groupResults: Group get() = itemSearchGroup

    /** The no-result text (the name the search result handlers call it by). */
    val textEmpty: TextView get() = noItemFound

    /** The result count text (the name the search result handlers call it by). */
    val textResultCount: TextView get() = featureEnabled

    /** The results list (the name the search result handlers call it by). */
    val recyclerResults: RecyclerView get() = variableType
}
