// Stands in for kotlinx.coroutines' CoroutineScope (served) under the name app.sheet.ResetSheetAction
// imports it by (app.coroutines.CoroutineScope), beside CoroutineLauncher.
package app.coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
