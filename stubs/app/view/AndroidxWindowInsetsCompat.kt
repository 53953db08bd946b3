// Stand-in for androidx.core.view.WindowInsetsCompat under the alias package app.view the tree names.
package app.view

typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
