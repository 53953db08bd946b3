// Stands in for the Flow of constraint states WorkManager's ConstraintController.track returns, under
// the name app.dispatch2.ViewResolver uses.
package views

import kotlinx.coroutines.flow.Flow

interface ResolvedView : Flow<Any?>
