// Stand-in for androidx.navigation.ui (navigation-ui): AppBarConfiguration, NavigationUI with the
// action bar and Toolbar set-ups (title from the destination label with {argument} filled in, the
// up button except on top-level destinations), navigateUp, the bottom navigation set-up (a tap
// navigates to the item's destination id, single-top, popping to the start destination with state
// saved and restored; a destination change checks the item whose id is in its hierarchy) and their
// ktx forms.
package androidx.navigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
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
        // On a top-level destination this stub skips navController.navigateUp() and calls the
        // fallback at once, while the library, when no openable layout is set, still tries
        // navigateUp() first.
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
        // The library ignores changes to FloatingWindow destinations such as dialogs, but this
        // stub does not: here every change resets the title and up button, and the Toolbar and
        // bottom-bar listeners below behave the same way.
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
            // The up icon here is a blank ColorDrawable, while the library shows an arrow
            // drawable.
            if (configuration.isTopLevelDestination(destination)) toolbar.navigationIcon = null
            else if (toolbar.navigationIcon == null) toolbar.navigationIcon = android.graphics.drawable.ColorDrawable()
        })
        toolbar.setNavigationOnClickListener { navigateUp(navController, configuration) }
    }

    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        // No enter or exit animations are set here, while the library adds its default navigation
        // animations.
        val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
        if (item.order and android.view.Menu.CATEGORY_SECONDARY == 0) {
            options.setPopUpTo(navController.graph.findStartDestination().id, false, true)
        }
        return try {
            navController.navigate(item.itemId, null, options.build())
            navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    @JvmStatic
    fun setupWithNavController(navigationBarView: NavigationBarView, navController: NavController) {
        navigationBarView.setOnItemSelectedListener { item -> onNavDestinationSelected(item, navController) }
        val viewRef = java.lang.ref.WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(object : androidx.navigation.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                val view = viewRef.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (destination.hierarchy.any { it.id == item.itemId }) {
                        for (j in 0 until menu.size()) menu.getItem(j).isChecked = j == i
                    }
                }
            }
        })
    }

    /** The destination's label with each {argument} replaced by its value. */
    internal fun label(destination: NavDestination, arguments: Bundle?): CharSequence? {
        val label = destination.label ?: return null
        val matcher = Pattern.compile("\\{(.+?)\\}").matcher(label)
        val sb = StringBuffer()
        while (matcher.find()) {
            val name = matcher.group(1)
            // Here an argument whose value is null counts as missing and throws. The library only
            // requires the key to be present and appends "null".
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

fun NavigationBarView.setupWithNavController(navController: NavController) =
    NavigationUI.setupWithNavController(this, navController)

fun NavController.navigateUp(appBarConfiguration: AppBarConfiguration): Boolean = NavigationUI.navigateUp(this, appBarConfiguration)
