// Stand-in for Braze's Jetpack Compose styling file (BrazeStyle.kt) under the class the Java side
// calls (com.braze.jetpackcompose.BrazeStyleKt): a() and b() are the default-value factories of its
// composition locals (the content card list styling and the content card styling).
@file:JvmName("BrazeStyleKt")

package com.braze.jetpackcompose

import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling

fun a(): ContentCardListStyling = ContentCardListStyling()

fun b(): ContentCardStyling = ContentCardStyling()
