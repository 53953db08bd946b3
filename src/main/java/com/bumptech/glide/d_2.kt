package com.bumptech.glide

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
}
