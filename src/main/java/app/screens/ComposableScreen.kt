package app.screens

import android.content.Context
import androidx.compose.runtime.Composer

/** A screen drawn with Compose in the given context (decompiled form: composer and changed flags last). */
interface ComposableScreen {
    fun Content(context: Context, composer: Composer, changed: Int)
}
