// Stand-in for androidx.navigation.fragment.NavHostFragment under the name NavHostFragmentBase.
package Q3

typealias NavHostFragmentBase = androidx.navigation.fragment.NavHostFragment
