// Stands in for kotlinx.coroutines' CoroutineScope (served) under the name app.ui.compose.SuspendAction
// casts its receiver to (tasks.TaskScope).
package tasks

typealias TaskScope = kotlinx.coroutines.CoroutineScope
