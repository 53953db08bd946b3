// Stand-in for a paging library's pending-load counter (app.paging.PageTracker).
package app.paging

class PageTracker {
    @JvmField var pending = 0
}
