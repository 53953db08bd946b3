/*
 * Holds one answer option; every field is nullable and defaults to null, so a missing isCorrect
 * stays null rather than false.
 */
package com.elvalin.mothership.model

import uf.o_2
import uf.s_2

@s_2(generateAdapter = true)
data class EducationHubMMAAnswer(
    @o_2(name="id") val id : String? = null,
    @o_2(name="answer") val answer : String? = null,
    @o_2(name="image") val image : Image? = null,
    @o_2(name="isCorrect") val isCorrect : Boolean? = null,
    @o_2(name="feedback") val feedback : String? = null
)
