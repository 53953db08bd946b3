/*
 * Hosts a media screen whose navigation graph is chosen at start-up from the activity's navigation
 * arguments. onCreate inflates the binding and builds a SystemUiManager on its root. It then reads
 * MagicMediaArgs and sets the review, media or tutorial graph, passing a start bundle built from
 * title, link and extras specific to that graph. Hosted fragments call back into the activity:
 * setupToolbar links their toolbar to the nav controller, and hideSystemUi and showSystemUi toggle
 * the system bars. The binding exists only between onCreate and onDestroy, so members that read it
 * must run in that window.
 */
package com.elvalin.magic.view.media

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.di.BaseActivity
import app.extensions.setLightStatusBar
import app.player.BackPressHandler
import app.player.MagicMediaActivityInjector
import app.player.MagicMediaArgs
import app.systemui.SystemUiManager
import app.work.CoroutineLauncher
import com.elvalin.common.domain.VideoData
import com.elvalin.magic.R
import com.elvalin.magic.databinding.ActivityMagicVideoBinding
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import ui.insets.SystemUiViews
import java.io.Serializable

class MagicMediaActivity : BaseActivity() {

    /**
     * Assigned in onCreate and cleared in onDestroy; getSystemUiViews, setupToolbar and
     * onSupportNavigateUp dereference it with !!, so they throw if called outside that window.
     */
    private var binding: ActivityMagicVideoBinding? = null
    private var injected = false

    /**
     * The listener runs inject as soon as a context is attached, before onCreate; the injected
     * flag makes any later call return at once.
     */
    init {
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                inject()
            }
        })
    }

    /**
     * Read lazily through navArgs, so the first access in onCreate is what parses the arguments.
     */
    private val viewModel: MagicMediaArgs by navArgs()

    /**
     * Set only by setupToolbar; onSupportNavigateUp reads it, so up-navigation before a fragment
     * has called setupToolbar throws an uninitialized-property error.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun inject() {
        if (injected) return

        injected = true

        generatedComponent() as MagicMediaActivityInjector
    }

    /**
     * Named arguments cover the two bar backgrounds; the third slot is passed positionally as
     * null.
     */
    override fun getSystemUiViews(): SystemUiViews =
        SystemUiViews(
            statusBar = binding!!.systemStatusBarBackground,
            navigationView = binding!!.systemNavBarBackground,
            null,
        )

    @SuppressLint("InlinedApi")
    fun hideSystemUi(view: View) {
        val manager = systemUiManager
        val statusBarColor = getColor(R.color.charcoal_grey)
        val navBarColor = getColor(R.color.charcoal_grey)
        CoroutineLauncher.log.logDebug("fitSystemUI")
        // Both bars get the same charcoal grey before they are hidden, so the colour shows
        // whenever a swipe brings them back.
        manager.fitSystemUi(false, false, statusBarColor, navBarColor, null)

        val controller = WindowInsetsControllerCompat(window, view)
        // With this behaviour an edge swipe shows the bars only for a while, and they return to
        // the hidden state without another call.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun getArgs(): MagicMediaArgs = viewModel

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val navController = binding!!.fragmentContainer.findNavController()
        // When the controller cannot navigate up, for example on the graph's start destination,
        // the AppBarConfiguration calls this handler as the fallback.
        val backPressHandler = BackPressHandler(this)
        appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(backPressHandler)
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = binding!!.fragmentContainer.findNavController()
        // The stored configuration is reused so up-navigation follows the same fallback as the
        // toolbar arrow; only when both it and the controller report false does the default
        // handling run.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMagicVideoBinding.inflate(layoutInflater)
        this.binding = binding
        // The manager needs the inflated root, so it is created after inflation and before the
        // content view is set.
        systemUiManager = SystemUiManager(this, binding.root)
        setContentView(this.binding!!.root)

        // The NavHostFragment only exists after setContentView has inflated the container, so this
        // lookup must come after it; the cast throws if the container holds another kind of
        // fragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHost.navController
        val args = getArgs()

        // The start graph and its arguments depend on which media screen was requested
        when (val graphId = args.graph) {
            // The review graph receives only title and link; an id that matches none of the three
            // branches sets no graph here.
            R.navigation.review_graph -> {
                val title = args.title
                val link = args.link

                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("link", link)
                }
                navController.setGraph(
                    graphId,
                    bundle
                )
            }

            R.navigation.media_graph -> {
                val title = args.title
                val link = args.link
                // A missing orientation is sent as the string "UNKNOWN", so the media graph always
                // receives a value.
                val orientation = args.orientation ?: "UNKNOWN"
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("link", link)
                    putString("orientation", orientation)
                }
                navController.setGraph(
                    graphId,
                    bundle
                )
            }

            R.navigation.tutorial_graph -> {
                // A missing tag falls back to a default LearnTag, so the tutorial graph always
                // gets one.
                val tag = args.tag ?: LearnTag()
                val title = args.title
                val link = args.link
                // With no video argument, a MediaInfo is built from the link and title, with an
                // empty description and no poster.
                val video = args.video ?: MediaInfo(
                    video = VideoData(
                        videoSrc = args.link,
                        title = args.title,
                        description = "", posterImage = null,
                    )
                )
                navController.setGraph(
                    graphId,
                    Bundle().apply {
                        putString("title", title)
                        putString("link", link)
                        // Parcelable is tried before Serializable; a tag that is neither is left
                        // out of the bundle, while a video that is neither throws
                        // UnsupportedOperationException.
                        if (Parcelable::class.java.isAssignableFrom(LearnTag::class.java)) {
                            putParcelable("tag", tag as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(LearnTag::class.java)) {
                            putSerializable("tag", tag as Serializable)
                        }
                        if (Parcelable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                            putParcelable("video", video as Parcelable)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(MediaInfo::class.java)) {
                                throw UnsupportedOperationException(
                                    MediaInfo::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            putSerializable("video", video as Serializable)
                        }
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the binding drops the view hierarchy; later calls that use binding!! fail.
        binding = null
    }

    @SuppressLint("InlinedApi")
    fun showSystemUi(view: View) {
        // Showing the bars also switches the status bar to light mode, and nothing here restores
        // the colours that hideSystemUi set.
        setLightStatusBar(window, true)
        val controller = WindowInsetsControllerCompat(window, view)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

}
