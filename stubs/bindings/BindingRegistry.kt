// Stands in for data binding's mapper holder (DataBindingUtil's sMapper) under the name
// bindings.BindingRegistry: instance.bind(view, layoutId) binds an inflated layout through the app's
// generated mappers (see stubs/androidx/databinding/DataBindingUtil.kt).
package bindings

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingRegistry {
    @JvmStatic
    val instance: BindingRegistry get() = this

    fun bind(view: View, layoutId: Int): Any? = DataBindingUtil.bind<ViewDataBinding?>(view, layoutId)
}
