// Stand-in for androidx.core.view.MenuProvider under the alias package appmenu.
package appmenu

typealias MenuProvider = androidx.core.view.MenuProvider
