// kotlinx.coroutines' GlobalScope (served) under the name scopes.DetachedScope.
package scopes

typealias DetachedScope = kotlinx.coroutines.GlobalScope
