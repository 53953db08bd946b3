/*
 * Pairs a skin type with its routine categories; either may be null.
 */
package account.model

import makeup.look.mapper.SkinType

data class SkincareRoutine(
    val skinType: SkinType?,
    val routine: List<RoutineCategory>?,
)
