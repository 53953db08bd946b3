// Stand-in for androidx.navigation.ui (navigation-ui): AppBarConfiguration, NavigationUI with the
// action bar and Toolbar set-ups (title from the destination label with {argument} filled in, the
// up button except on top-level destinations) and navigateUp, and their ktx forms.
package androidx.navigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import java.util.regex.Pattern

class AppBarConfiguration private constructor(
    val topLevelDestinations: Set<Int>,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?,
) {
    fun interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }

    fun isTopLevelDestination(destination: NavDestination): Boolean = destination.id in topLevelDestinations

    class Builder {
        private val ids = HashSet<Int>()
        private var fallback: OnNavigateUpListener? = null

        constructor()
        constructor(navGraph: NavGraph) { ids.add(navGraph.findStartDestination().id) }
        constructor(vararg topLevelDestinationIds: Int) { ids.addAll(topLevelDestinationIds.toList()) }
        constructor(topLevelDestinationIds: Set<Int>) { ids.addAll(topLevelDestinationIds) }

        fun setFallbackOnNavigateUpListener(listener: OnNavigateUpListener?) = apply { fallback = listener }
        fun build() = AppBarConfiguration(ids, fallback)
    }
}

object NavigationUI {
    @JvmStatic
    fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean {
        val current = navController.currentDestination
        if (current != null && configuration.isTopLevelDestination(current)) {
            return configuration.fallbackOnNavigateUpListener?.onNavigateUp() ?: false
        }
        return navController.navigateUp() || (configuration.fallbackOnNavigateUpListener?.onNavigateUp() ?: false)
    }

    @JvmStatic
    @JvmOverloads
    fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph).build(),
    ) {
        navController.addOnDestinationChangedListener(androidx.navigation.OnDestinationChangedListener { _, destination, arguments ->
            val bar = activity.supportActionBar ?: return@OnDestinationChangedListener
            label(destination, arguments)?.let { bar.setTitle(it) }
            bar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination))
        })
    }

    @JvmStatic
    @JvmOverloads
    fun setupWithNavController(
        toolbar: Toolbar,
        navController: NavController,
        configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph).build(),
    ) {
        navController.addOnDestinationChangedListener(androidx.navigation.OnDestinationChangedListener { _, destination, arguments ->
            label(destination, arguments)?.let { toolbar.title = it }
            if (configuration.isTopLevelDestination(destination)) toolbar.navigationIcon = null
            else if (toolbar.navigationIcon == null) toolbar.navigationIcon = android.graphics.drawable.ColorDrawable()
        })
        toolbar.setNavigationOnClickListener { navigateUp(navController, configuration) }
    }

    /** The destination's label with each {argument} replaced by its value. */
    internal fun label(destination: NavDestination, arguments: Bundle?): CharSequence? {
        val label = destination.label ?: return null
        val matcher = Pattern.compile("\\{(.+?)\\}").matcher(label)
        val sb = StringBuffer()
        while (matcher.find()) {
            val name = matcher.group(1)
            val value = arguments?.let { @Suppress("DEPRECATION") it.get(name) }
                ?: throw IllegalArgumentException("Could not find \"$name\" in $arguments to fill label \"$label\"")
            matcher.appendReplacement(sb, "")
            sb.append(value.toString())
        }
        matcher.appendTail(sb)
        return sb.toString()
    }
}

fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph).build(),
) = NavigationUI.setupActionBarWithNavController(this, navController, configuration)

fun Toolbar.setupWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph).build(),
) = NavigationUI.setupWithNavController(this, navController, configuration)

fun NavController.navigateUp(appBarConfiguration: AppBarConfiguration): Boolean = NavigationUI.navigateUp(this, appBarConfiguration)
