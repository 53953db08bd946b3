package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * The app's date helpers under the name the calendar code calls them by (the calendar feeds'
 * timestamps and the day headers). Only the date members are here.
 */
object d_2 {
    /** The instant as epoch milliseconds, the form the calendar card models keep dates in. */
    @JvmStatic
    fun G(dateTime: OffsetDateTime): Long = dateTime.toInstant().toEpochMilli()

    /** The day (in the device's zone) the epoch milliseconds fall on. */
    @JvmStatic
    fun F(epochMillis: Long): LocalDate = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate()

    /** Whether the date-time falls on today (in the device's zone). */
    @JvmStatic
    fun o(dateTime: LocalDateTime): Boolean = dateTime.toLocalDate() == LocalDate.now()

    /** Room's DBUtil.query: runs the bound query on the database and returns its cursor. */
    @JvmStatic
    fun y(database: androidx.work.impl.WorkDatabase, query: roomquery.RoomQuery, maybeCopy: Boolean): android.database.Cursor =
        database.query(query.sql, query.bindArgs())

    /** Navigation UI's onNavDestinationSelected: navigates to the item's destination (a bottom-bar tab). */
    @JvmStatic
    fun v(item: android.view.MenuItem, navController: androidx.navigation.NavController): Boolean =
        androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, navController)

    /** kotlin-reflect's NameResolver.getClassId: the class id at [index] of the resolver's table. */
    @JvmStatic
    fun h(nameResolver: app.names.NameResolver, index: Int): app.names.ClassKey = nameResolver.getClassId(index)

    /** Compose's Text in the form the listing's rating row calls it: change mask, colour, composer, text, modifier. */
    @JvmStatic
    fun b(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, text: String, modifier: o0.p_2?) =
        androidx.compose.ui.node.DecompiledUi.text(text, modifier)

    /** The back-arrow icon (Icons.Filled.ArrowBack), built on its first draw and kept. */
    @JvmField
    var a_3: app.vector.VectorImage? = null

    /**
     * The VallaTix results landing content as a restart lambda calls it (state, log-in action, back
     * action, modifier, composer, changed): a progress indicator while [state]'s load runs, then
     * ResultsContent's log-in-to-save and back buttons. This form is given no user, so the log-in
     * button stays offered.
     */
    @JvmStatic
    @Composable
    fun a(
        state: kotlinx.coroutines.flow.MutableStateFlow<*>,
        onLoginClick: Function0<*>,
        onBackClick: Function0<*>,
        modifier: o0.p_2?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val value = state.collectAsState().value
        com.elvalin.magic.profile.vallatix.presentation.view.ResultsContent(
            isLoading = (value as? app.prefs.sync.UiState<*>)?.isLoading == true,
            onLoginClick = { onLoginClick.invoke() },
            onBackClick = { onBackClick.invoke() },
            isLoggedIn = false,
        )
    }

    /**
     * Compose text's Layout.getEllipsizedLeftPadding (IndentationFixSpan): the room left of an
     * ellipsized line that starts left of the layout, so the span can shift it back in.
     */
    @JvmStatic
    fun i(layout: android.text.Layout, line: Int, paint: android.graphics.Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        if (layout.getEllipsisCount(line) <= 0 || lineLeft >= 0f) return 0f
        val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
        val length = layout.getPrimaryHorizontal(ellipsisIndex) - lineLeft + paint.measureText("\u2026")
        val divisor = if (layout.getParagraphAlignment(line) == android.text.Layout.Alignment.ALIGN_CENTER) 2 else 1
        return kotlin.math.abs(lineLeft) + (layout.width - length) / divisor
    }

    /** Compose text's Layout.getEllipsizedRightPadding: the same for a line running past the right edge. */
    @JvmStatic
    fun j(layout: android.text.Layout, line: Int, paint: android.graphics.Paint): Float {
        val lineRight = layout.getLineRight(line)
        if (layout.getEllipsisCount(line) <= 0 || lineRight <= layout.width) return 0f
        val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
        val length = layout.getPrimaryHorizontal(ellipsisIndex) + paint.measureText("\u2026")
        val divisor = if (layout.getParagraphAlignment(line) == android.text.Layout.Alignment.ALIGN_CENTER) 2 else 1
        return layout.width - lineRight - (layout.width - length) / divisor
    }
}
