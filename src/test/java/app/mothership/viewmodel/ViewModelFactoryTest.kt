/*
 * Builds ViewModelFactory from one Initializer keyed by NamedViewModel's class and asks it to
 * create that class with empty CreationExtras.
 */
package app.mothership.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle.Initializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The view model factory built from initializers (kind 2). */
class ViewModelFactoryTest {
    class NamedViewModel(val name: String) : ViewModel()

    @Test
    fun theInitializerForTheRequestedClassMakesTheViewModel() {
        val factory = ViewModelFactory(arrayOf<Initializer<*>>(Initializer(NamedViewModel::class) { NamedViewModel("page") }))

        val viewModel: Any = factory.create(NamedViewModel::class.java, CreationExtras.Empty)

        /**
         * The safe cast yields null for any other type, so this checks both the returned class and
         * that the initializer's lambda made it.
         */
        assertEquals("page", (viewModel as? NamedViewModel)?.name)
    }
}
