// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand as ViewPager2 uses it for its
// page-forward action; the same command shape as paging.PreviousPageCommand.
package scroll

typealias NextPageCommand = paging.PreviousPageCommand
