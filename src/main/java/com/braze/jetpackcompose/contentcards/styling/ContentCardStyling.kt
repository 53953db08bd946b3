package com.braze.jetpackcompose.contentcards.styling

import o0.d_2
import o0.h_2

/*
 * Sentinel alignment that marks an alignment which was not set.
 */
val UndefinedAlignment: d_2 = h_2(-2.0f, -2.0f)
