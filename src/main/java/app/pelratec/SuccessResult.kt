/*
 * Wraps the categories data of a usable result, which prints as Success.
 */
package app.pelratec

import app.beauty.CategoriesData

internal data class SuccessResult(val data: CategoriesData): SurveyResult2 {
    override fun toString(): String = "Success(data=$data)"
}
