package app.util

import android.view.View
import app.flow.ContentIntents

/** Copies [text] (labelled [label]) to the clipboard from this view, with the app's confirmation. */
fun View.copyToClipboard(label: String, text: String) = ContentIntents.copyToClipboard(this, label, text)
