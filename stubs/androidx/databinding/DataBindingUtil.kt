// Stand-in for androidx.databinding.DataBindingUtil: inflates a layout and binds it through the
// app's generated mapper (com.elvalin.magic.DataBinderMapperImpl and the mappers it names). Also
// under its obfuscated name b2.e_2 (member a is inflate).
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DataBinderMapper

object DataBindingUtil {
    private val mappers: List<DataBinderMapper> by lazy {
        val result = ArrayList<DataBinderMapper>()
        val root = runCatching {
            Class.forName("com.elvalin.magic.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as DataBinderMapper
        }.getOrNull()
        fun add(m: DataBinderMapper) {
            if (result.any { it.javaClass == m.javaClass }) return
            result.add(m)
            for (sub in m.dataBinderMappers) add(sub)
        }
        if (root != null) add(root)
        result
    }

    @JvmStatic
    fun <T : ViewDataBinding?> bind(root: View): T? = bind(root, layoutIdOf(root))

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding?> bind(root: View, layoutId: Int): T? {
        ViewDataBinding.getBinding(root)?.let { return it as T }
        for (m in mappers) {
            val b = m.b(root, layoutId)
            if (b != null) return b as T
        }
        return null
    }

    private fun layoutIdOf(root: View): Int {
        val tag = root.tag as? String ?: throw IllegalArgumentException("View is not a binding layout")
        val name = tag.removePrefix("layout/").substringBeforeLast('_')
        return root.context.resources.getIdentifier(name, "layout", root.context.packageName)
    }

    @JvmStatic
    fun <T : ViewDataBinding?> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val useChildren = parent != null && attachToParent
        val startChildren = if (useChildren) parent!!.childCount else 0
        val view = inflater.inflate(layoutId, parent, attachToParent)
        // Only the first view added is bound, while androidx binds every added view when a layout
        // adds several.
        val root = if (useChildren) parent!!.getChildAt(startChildren) else view
        @Suppress("UNCHECKED_CAST")
        return bind<T>(root, layoutId) as T
    }

    /** Obfuscated name of inflate. */
    @JvmStatic
    fun <T : ViewDataBinding?> a(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        inflate(inflater, layoutId, parent, attachToParent)

    @JvmStatic
    fun <T : ViewDataBinding?> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        @Suppress("UNCHECKED_CAST")
        return bind<T>(content!!.getChildAt(0), layoutId) as T
    }

    @JvmStatic
    fun <T : ViewDataBinding?> getBinding(view: View): T? {
        @Suppress("UNCHECKED_CAST")
        return ViewDataBinding.getBinding(view) as T?
    }
}

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class BindingAdapter(vararg val value: String, val requireAll: Boolean = true)
