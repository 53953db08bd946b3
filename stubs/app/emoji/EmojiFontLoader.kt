// Stands in for androidx.emoji2's DefaultEmojiCompatConfig loader (the context it loads the font for).
package app.emoji

import android.content.Context

class EmojiFontLoader(@JvmField val context: Context)
