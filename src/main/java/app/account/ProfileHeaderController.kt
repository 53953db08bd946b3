package app.account

import T1.v_2
import android.content.Context
import app.binding.ShopHeaderBinding
import app.dispatch3.CaseDispatchFunction
import app.dispatch.TaskRunnable
import theme.ThemeStyle
import theme.ThemeStyleProvider
import app.account2.AppHelper
import com.elvalin.magic.MagicBaseActivity

/**
 * With a null binding nothing is wired, and themeController and theme stay null.
 */
class ProfileHeaderController(
    val activity: MagicBaseActivity,
    val binding: ShopHeaderBinding?,
) {
    /**
     * Starts with every size at zero; the offset listener reads whatever values are here on each
     * scroll.
     */
    @JvmField
    var dimensions: CollapsingBarInteractiveSize =
        CollapsingBarInteractiveSize(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
    var themeController: ThemeStyleProvider? = null

    /** The header's theme provider, under the name the Me screen binds the banner theme to. */
    val styleProvider: ThemeStyleProvider? get() = themeController
    var theme: ThemeStyle? = null
    @JvmField
    var consumedCount = 0

    init {
        if (binding != null) {
            val headerView = binding.root
            val resources = headerView.resources
            v_2.a(headerView, TaskRunnable(headerView, binding, this, resources, 7))

            // The listener is registered before themeController is set, so early offsets see a
            // null theme and use the light default.
            val offsetListener = AppBarOffsetListener(0, this)
            binding.appBar.a(offsetListener)

            // Reads the provider's static instance; the value itself is not used
            ThemeStyleProvider.cache
            val context: Context = headerView.context
            // The login button and name label are the views handed to the theme helper.
            themeController = ThemeStyleProvider(
                context,
                AppHelper(
                    binding.coverView,
                    null,
                    listOf(binding.titleView, binding.firstLabel),
                    // Reference to onThemeConsumed(AppBarTheme)
                    CaseDispatchFunction(
                        1,
                        this,
                        ProfileHeaderController::class.java,
                        "onThemeConsumed",
                        "onThemeConsumed(Lcom/example/magic/theme/data/AppBarTheme;)V",
                        0,
                        29,
                    ),
                ),
            )
        }
    }

    /** The status bar's top inset the Me screen applies to the header content's margin. */
    var topInset: Int = 0
}
