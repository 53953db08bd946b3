/*
 * Bundles what the results screen shows: category items built from the results data, the login
 * flag and the click callbacks.
 */
package app.pelratec

import account.usecase.LoginState
import android.content.Context
import app.beauty.CategoriesData
import app.categories.CategoryItemMapper
import app.fragments.FragmentActionAdapter

class VallaTixScreenState(
    val context: Context,
    vallaTixData: CategoriesData,
    loginState: LoginState,
    val onCategoryClick: (subTitle: String, categoryTitle: String) -> Unit,
    val onCreateAccountClick: FragmentActionAdapter,
    val onLoginClick: FragmentActionAdapter,
) {
    /**
     * Each category becomes one item through a mapper given this state, and a null categories list
     * gives an empty list.
     */
    val categories = CategoryItemMapper(this).let { mapper ->
        vallaTixData.categories?.map {
            mapper.map(it)
        }?.toList() ?: listOf()
    }
    val isLoggedIn: Boolean = loginState.isLoggedIn
}
