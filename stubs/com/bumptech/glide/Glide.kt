// Stand-in for Glide's entry points (Glide, RequestManager, RequestBuilder; RequestBuilder is also
// called under its obfuscated name com.bumptech.glide.m_2): a request fetches nothing. into() gives
// the target the placeholder drawable (an ImageView shows it; a Target is told the load started
// with it) and records the model and options under "glide".
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import standin.VendorCalls

object Glide {
    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(context)

    @JvmStatic
    fun with(view: View): RequestManager = RequestManager(view.context)
}

class RequestManager(val context: Context) {
    fun load(model: Any?): RequestBuilder<Drawable> = RequestBuilder<Drawable>(context).load(model)
    fun asDrawable(): RequestBuilder<Drawable> = RequestBuilder(context)
    fun clear(view: View) = VendorCalls.record("glide", "clear", view.javaClass.name)
}

class RequestBuilder<T>(val context: Context) {
    var model: Any? = null
        private set
    var placeholderDrawable: Drawable? = null
        private set
    var placeholderId: Int = 0
        private set
    var errorDrawable: Drawable? = null
        private set
    val options = LinkedHashMap<Any?, Any?>()

    /** The request manager (obfuscated name). */
    val w: RequestManager get() = RequestManager(context)

    fun load(model: Any?): RequestBuilder<T> = apply { this.model = model }
    fun load(resourceId: Int): RequestBuilder<T> = apply { this.model = resourceId }
    fun load(drawable: Drawable?): RequestBuilder<T> = apply {
        this.model = drawable
        if (drawable != null) placeholderDrawable = drawable
    }

    fun placeholder(drawable: Drawable?): RequestBuilder<T> = apply { placeholderDrawable = drawable }
    fun placeholder(resourceId: Int): RequestBuilder<T> = apply { placeholderId = resourceId }
    fun error(drawable: Drawable?): RequestBuilder<T> = apply { errorDrawable = drawable }

    /** Obfuscated set(Option, value): keeps a request option. */
    fun v(option: Any?, value: Any?): RequestBuilder<T> = apply { options[option] = value }

    private fun placeholder(): Drawable? =
        placeholderDrawable ?: if (placeholderId != 0) context.getDrawable(placeholderId) else null

    fun <Y : t6.d_2<T>> into(target: Y): Y {
        VendorCalls.record("glide", "into", model?.toString(), target.javaClass.name)
        target.j(placeholder())
        return target
    }

    /** into(view) under its obfuscated name. */
    fun D(view: ImageView) = into(view)

    fun into(view: ImageView) {
        VendorCalls.record("glide", "into", model?.toString(), view.javaClass.name)
        view.setImageDrawable(placeholder())
    }

    /** placeholder(resourceId) under its obfuscated name. */
    fun f(resourceId: Int): RequestBuilder<T> = placeholder(resourceId)

    /** placeholder(drawable) under its obfuscated name. */
    fun g(drawable: Drawable?): RequestBuilder<T> = placeholder(drawable)
}

typealias m_2<T> = RequestBuilder<T>
