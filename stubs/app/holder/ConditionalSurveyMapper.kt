// Stands in for Play services measurement's job-service helper (app.holder.ConditionalSurveyMapper):
// host is the service it runs in.
package app.holder

class ConditionalSurveyMapper(val host: Any?) {
    /** The country-code list screen's view binding form: its root layout and the fast-scroll list in it. */
    constructor(root: android.view.View, recyclerView: androidx.recyclerview.widget.RecyclerView) : this(null) {
        this.root = root
        this.recyclerView = recyclerView
    }

    var root: android.view.View? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
}
