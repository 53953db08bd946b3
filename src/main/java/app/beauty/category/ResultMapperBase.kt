/*
 * Serves one of several roles through two untyped slots, primary and secondary, which the chosen
 * constructor fills and each method casts back. So a method works only on an instance built for
 * its role, and fails at the cast otherwise. Built with an int kind other than 1 or 2, it groups
 * category results by an abstract label into subcategory data holding product cards. The other
 * constructors hold one of three things: text with name-value items rendered as "text; name=value"
 * pairs, a context for wrapping menu items, or a context and data class handed to a factory.
 */
package app.beauty.category

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenuItem
import app.progress.n_2
import bg.k_2
import bg.l_2
import app.beauty.ProductData
import app.beauty.SubCategoryData
import com.elvalin.mothership.model.VallaTixCategoryResult
import com.elvalin.mothership.model.ProductPreview
import g6.s_2
import g6.t_2
import g6.y_2
import h6.d_2
import i.w_2
import java.io.File
import mapping.ListMapper
import mapping.Mapper
import products.ProductMapper
import receivers.ReceiverHandle

abstract class ResultMapperBase :
    Mapper<List<VallaTixCategoryResult>?, List<SubCategoryData>?>, t_2<Uri, Any> {
    val kind: Int
    /**
     * Contents depend on the constructor; primary also holds the receiver handle once
     * registerReceiver runs.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Any kind but 1 or 2 shares one ProductMapper as primary and wraps it in a ListMapper as
     * secondary, so cards and complementary products map alike; kind 1 makes the array
     * setIndexPair reuses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> secondary = IntArray(2)
            2 -> {
                val entries = ArrayList<Any>()
                secondary = entries
                entries.add(n_2())
            }
            else -> {
                val productMapper = ProductMapper()
                primary = productMapper
                secondary = ListMapper(productMapper)
            }
        }
    }

    /**
     * Kind 3: the text and items read by getText, findParameter and toString.
     */
    constructor(content: String, parameters: List<k_2>) {
        kind = 3
        primary = content
        secondary = parameters
    }

    /**
     * Kind 6: secondary stays null until wrapMenuItem creates its cache.
     */
    constructor(context: Context) {
        kind = 6
        primary = context
    }

    constructor(context: Context, dataClass: Class<*>) {
        kind = 4
        primary = context
        secondary = dataClass
    }

    /**
     * Kind 5: the delegate used to register and unregister receivers.
     */
    constructor(delegate: w_2) {
        kind = 5
        secondary = delegate
    }

    /** Groups results by [label], keeping each product card with its complementary products. */
    @Suppress("UNCHECKED_CAST")
    fun groupByCategory(
        results: List<VallaTixCategoryResult>?,
    ): List<SubCategoryData>? {
        // Null input gives null, not an empty list.
        results ?: return null
        // Keeps groups in the order in which their labels first appear.
        val groups = LinkedHashMap<String?, ArrayList<ProductData>>()
        for (result in results) {
            val labelGroup = label(result)
            // The group is made before the product check, so a label whose results all lack a
            // product still yields an empty group; labels A, B, A give groups A then B, with A
            // holding two products.
            val products = groups.getOrPut(labelGroup) { ArrayList() }
            result.product?.let { product ->
                val card = (primary as ProductMapper).toProductCard(product)
                products.add(
                    ProductData(
                        product = card,
                        complementaryProducts = result.complementaryProducts?.let {
                            (secondary as ListMapper<ProductPreview, *>).map(it)
                        },
                    )
                )
            }
        }

        // A null label is a key like any other and forms one group.
        return groups.map { (label, items) -> SubCategoryData(label, items) }
    }

    fun unregisterReceiver() {
        val receiver = primary as ReceiverHandle?
        if (receiver != null) {
            try {
                (secondary as w_2).k.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered.
            }
            // Cleared even after the exception is swallowed, so registerReceiver always builds a
            // fresh handle.
            primary = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun wrapMenuItem(item: MenuItem): MenuItem? {
        if (item is SupportMenuItem) {
            // The cache is made on first use and kept in secondary, so one item always gets the
            // same wrapper; items that are not SupportMenuItem come back unchanged.
            val wrappers = (secondary ?: SimpleArrayMap<SupportMenuItem, MenuItem>(0).also { secondary = it })
                    as SimpleArrayMap<SupportMenuItem, MenuItem>
            var wrapped = wrappers.get(item)
            if (wrapped == null) {
                wrapped = MenuItemWrapperICS(primary as Context, item)
                wrappers.put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    fun setIndexPair(start: Int, end: Int): IntArray? {
        // Negative or equal indices give null; otherwise the single array is overwritten and
        // returned, so (2, 5) gives [2, 5] and a later call changes what earlier callers hold.
        if ((start < 0) || (end < 0) || (start == end)) return null
        val ids = secondary as IntArray
        ids[0] = start
        ids[1] = end
        return ids
    }

    fun getText(): String =
        (primary as String?)
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    fun registerReceiver() {
        val self = this
        // Unregisters first so a handle is never registered twice; an empty filter returns with
        // none held.
        unregisterReceiver()
        val filter = createFilter()
        if (filter.countActions() == 0) return
        val receiver = self.primary ?: ReceiverHandle(false, 5, this)
            .also { self.primary = it }
        (self.secondary as w_2).k.registerReceiver(receiver as ReceiverHandle, filter)
    }

    override fun map(value: List<VallaTixCategoryResult>?): List<SubCategoryData>? =
        groupByCategory(value)

    @Suppress("UNCHECKED_CAST")
    override fun l1(factory: y_2): s_2<Uri, Any> {
        val dataClass = secondary as Class<Any>
        // Queries the factory once with File and once with Uri against the stored data class, then
        // hands both results and the context to d_2; only a kind 4 instance fills these slots.
        val fileLoader = factory.a(File::class.java, dataClass)
        val uriLoader = factory.a(Uri::class.java, dataClass)
        val context = primary as Context
        return d_2(context, fileLoader, uriLoader, dataClass)
    }

    private fun needsQuoting(value: String): Boolean {
        if (value.isEmpty()) return true
        // A value already in quotes is kept when each inner quote has an odd backslash run before
        // it. In "a\"b" the inner quote has one, so the scan reaches the closing quote and returns
        // false. In "a"b" it has none, so the character check decides.
        if ((value.length >= 2) && (value.first() == '"') && (value.last() == '"')) {
            var i = 1
            var unescapedQuote = false
            do {
                val idx = value.indexOf('"', i)
                if (idx == value.length - 1) return false
                var slashCount = 0
                var p = idx - 1
                while (value[p] == '\\') {
                    slashCount++
                    p--
                }
                if ((slashCount % 2) == 0) {
                    unescapedQuote = true
                    break
                }
                i = idx + 1
            } while (i < value.length)
            // Already quoted with every inner quote escaped.
            if (!unescapedQuote) return false
        }
        // Otherwise any character found in l_2.a forces quoting.
        for (c in value) {
            if (c in l_2.a) return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun findParameter(name: String): String? {
        val items = secondary as List<k_2>
        var i = 0
        val last = items.size - 1
        while (i <= last) {
            val item = items[i]
            if (item.a.equals(name, ignoreCase = true)) return item.b
            i++
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        if (kind != 3) return super.toString()
        val items = secondary as List<k_2>
        val text = primary as String
        if (items.isEmpty()) return text
        // Each pair adds "; " and "=" (three characters) plus its name and value; quoting may
        // still outgrow this estimate.
        val size = text.length + items.sumOf { it.a.length + it.b.length + 3 }
        val sb = StringBuilder(size)
        sb.append(text)
        // Items are known non-empty, so the loop runs at least once; text doc with item a=1
        // renders "doc; a=1" when 1 needs no quoting.
        run {
            var i = 0
            val last = items.size - 1
            while (true) {
                val item = items[i]
                sb.append("; ")
                sb.append(item.a)
                sb.append('=')
                val value = item.b
                if (needsQuoting(value)) {
                    sb.append(quoteValue(value))
                } else {
                    sb.append(value)
                }
                if (i == last) break
                i++
            }
        }
        return sb.toString()
    }

    /**
     * Only createFilter and label are called in this class.
     */
    abstract fun createFilter(): IntentFilter

    abstract fun label(result: VallaTixCategoryResult): String?
    abstract fun count(): Int
    abstract fun loadIdArray(index: Int): IntArray?
    abstract fun buildIdArray(index: Int): IntArray?
    abstract fun onChange()

    private fun quoteValue(value: String): String {
        // Escapes quote, backslash, newline, carriage return and tab, then wraps the result in
        // quotes, so a"b becomes "a\"b".
        val sb = StringBuilder("\"")
        for (c in value) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> sb.append(c)
            }
        }
        sb.append("\"")
        return sb.toString()
    }
}
