// Stand-in for androidx.work.WorkInfo: the states a piece of work goes through.
package androidx.work

class WorkInfo private constructor() {
    /** The one states enum stands as app.work.WorkState (the name the Java switch tables use). */
    typealias State = app.work.WorkState
}
