// Stands in for an obfuscated appcompat holder (i.w_2) whose context (k) registers
// app.beauty.category.ResultMapperBase's receiver.
package i

import android.content.Context

class w_2(@JvmField val k: Context) : AppCompatDelegateFields()
