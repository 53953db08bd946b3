// Stand-in for ViewPager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer under the name the
// page-change callback (app.account.PageChangeCallback kind 2) calls it by: a page change asks it to
// move the fragments' maximum lifecycle to the current page (updateFragmentMaxLifecycle).
package app.pager

interface PagerController {
    /** updateFragmentMaxLifecycle(dataSetChanged) */
    fun notifyPageChange(dataSetChanged: Boolean)
}
