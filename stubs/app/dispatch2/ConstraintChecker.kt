// Stands in for WorkManager's BaseConstraintController under the name app.dispatch2.ViewBinder uses:
// it says whether a tracked value keeps the work constrained (matches) and the stop reason it reports
// then (reason).
package app.dispatch2

abstract class ConstraintChecker {
    abstract fun matches(value: Any?): Boolean

    abstract fun reason(): Int
}
