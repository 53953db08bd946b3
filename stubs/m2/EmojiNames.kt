// Stand-ins for androidx.emoji2's EditText helpers under the obfuscated names the code uses: i_2 the
// EmojiTextWatcher put on an EditText, a_2 the EmojiEditableFactory (a its lock, b the shared
// instance, c the DynamicLayout watcher class). Emoji processing itself is not available, so the
// watcher leaves the text as typed and the factory makes the platform's editables.
@file:Suppress("ClassName")

package m2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class i_2(@JvmField val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

class a_2 : Editable.Factory() {
    companion object {
        @JvmField
        val a: Any = Any()

        @JvmField
        @Volatile
        var b: a_2? = null

        @JvmField
        var c: Class<*>? = null
    }
}
