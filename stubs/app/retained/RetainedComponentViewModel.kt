// Stands in for Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentViewModel under the
// name the compiled view-model factory uses: the view model that keeps an activity's retained
// component (app.di.SingletonModule) and its saved-state holder across configuration changes.
package app.retained

import androidx.lifecycle.ViewModel
import app.di.SingletonModule

class RetainedComponentViewModel(
    @JvmField val component: SingletonModule,
    @JvmField val savedStateHandleHolder: Any?,
) : ViewModel()
