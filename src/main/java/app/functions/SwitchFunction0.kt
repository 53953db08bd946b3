/*
 * Packs an integer selector and one untyped value into a no-argument function; invoke casts the
 * value to the type the chosen branch needs and runs that branch. Branches range from single
 * static calls to small screen flows: starting a user-details load and observing its result,
 * navigating, showing a bottom sheet, building serialization descriptors and creating a network
 * client. Each branch returns the result of its call, a built object, or Unit for side effects. A
 * value of the wrong type makes the cast throw ClassCastException, and any switch outside 0 to 28
 * goes to the content-cards branch.
 */
package app.functions

import android.app.Application
import android.content.Context
import android.content.pm.ResolveInfo
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.w0_2

import app.actions.ClickAction
import app.api.ApiModule
import app.api2.CurrentUserOf
import app.auth.Credentials
import app.binding.DialogBinding
import app.bottomsheet.SheetContent
import app.builders.DescriptorBuilders
import app.callbacks.FragmentSheetCallback
import app.search.ApiConfig
import app.coroutines.CoroutineJob
import app.coroutines.Launcher
import app.descriptor.ContextDescriptor
import app.descriptor.Descriptor
import app.descriptor.DescriptorImpl
import app.descriptor.PolymorphicKinds
import app.descriptor.StructureKinds
import app.di.Component
import app.di.Dependency
import app.directions.TitleDirections
import app.factory.Factory
import app.flow.Flows
import app.handlers.ResultHandler
import app.items.ItemGroup
import app.lambdas.BuilderAction
import logging.Logger
import app.marketing.LoadUserDetailsTask
import app.marketing.MarketingViewModel
import app.navigation.SafeNavigation
import app.network.Network
import app.observers.ObserverAdapter
import app.repository.RepositoryModule
import app.result.PendingResult
import app.serial.DescriptorHashing
import app.serial.UnitElementsAction
import app.serializer.PolymorphicHandler
import app.serializer.UnitHandler
import app.service.ServiceWrapper
import app.sheet.InfoBottomSheet
import app.sheet.SheetDialog
import app.source.CachedValueSource
import app.source.ValueSource
import app.toggle.ToggleState
import app.video.FocusedPlayback
import app.video.VideoHolder
import app.viewcompat.InsetsController

import bo.app.gb_2
import bo.app.nb_2
import bo.app.v5_2
import bo.app.w1_2
import bo.app.w6_2
import bo.app.wc_2
import bo.app.x4_2
import bo.app.z0_2
import bo.app.z5_2

import com.braze.IBrazeDeeplinkHandler
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.outgoing.AttributionData
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment
import com.elvalin.magic.view.onboarding.LoginOnBoardingFragment
import com.google.android.gms.tasks.Task

import io.ktor.utils.io.n_2

import java.util.ArrayList
import java.util.Locale

import kotlin.Unit
import kotlin.jvm.functions.Function0

import org.json.JSONException

import app.work.NavigationExt

class SwitchFunction0(
    val switch: Int,
    val value: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? = when (switch) {
        0 -> v5_2.a((value as gb_2))
        1 -> w1_2.a((value as w1_2))
        2 -> w6_2.a((value as Task<*>))
        3 -> x4_2.a((value as nb_2))
        4 -> z0_2.b((value as wc_2))
        5 -> z5_2.a((value as Map.Entry<*, *>))
        6 -> AttributionData.a((value as JSONException))
        7 -> {
            ServiceWrapper(
                (value as Component)
                    .dependencyLazy
                    .value as Dependency
            )
        }
        8 -> {
            // Marks the screen as loading, then starts the load and observes its result on the
            // view's lifecycle owner.
            val fragment = value as MarketingPreferencesFragment
            Logger.tree.log("loadUserDetails")
            fragment.loading.value = true
            val viewModel = fragment.viewModel as MarketingViewModel
            // Both opt-in values are read once, when invoke runs; each must be a Boolean or the
            // cast throws.
            val firstOption = fragment.emailOptIn.value as Boolean
            val secondOption = fragment.smsOptIn.value as Boolean
            // The loader fills this state; its live view drives the screen.
            val state = Flows.stateFlow(PendingResult(null))
            // The load task receives the same state flow that is turned into live data below, so
            // its results reach the handler.
            Launcher.launch(w0_2.l(viewModel), null, null,
                LoadUserDetailsTask(state, viewModel, firstOption, secondOption, null), 3)
            val liveData = w0_2.a(state)
            val owner = fragment.viewLifecycleOwner
            val handler = ResultHandler(fragment, liveData, 1)
            // The observer is tied to the fragment's view lifecycle owner, not to the fragment
            // itself.
            liveData.e(owner, ObserverAdapter(2, handler))
            Unit
        }
        9 -> UriAction.d((value as ResolveInfo))
        10 -> {
            val kind = PolymorphicKinds.open
            val noElements = emptyArray<Descriptor>()
            val serializer = value as PolymorphicHandler
            // Builds a descriptor named "kotlinx.serialization.Polymorphic" with the open
            // polymorphic kind and no elements; ContextDescriptor then pairs it with the
            // serializer's base class.
            val descriptor = DescriptorBuilders.buildDescriptor(
                "kotlinx.serialization.Polymorphic", kind, noElements, BuilderAction(18, serializer)
            )
            val baseClass = serializer.baseClass
            ContextDescriptor(descriptor, baseClass)
        }
        11 -> {
            ((value as ValueSource) as CachedValueSource).load()
        }
        12 -> {
            val fragment = value as VallaTixQuestionsLandingFragment
            // Uppercasing with Locale.ROOT keeps the title the same whatever the device locale is.
            val title = fragment.getString(2132017956).uppercase(Locale.ROOT)
            SafeNavigation.navigate(NavigationExt.navControllerOf(fragment), TitleDirections(title, 0), null)
            Unit
        }
        13 -> {
            val n = value as DescriptorImpl

            // The hash is taken over the descriptor together with its type parameters.
            DescriptorHashing.hashCodeOf(n, n.typeParameters)
        }
        14 -> {
            (value as CoroutineJob).runCompletion()
            Unit
        }
        15 -> {
            (value as Factory).create()
        }
        16 -> {
            val fragment = value as LoginOnBoardingFragment
            // The sheet reads this data from its arguments under the key "data"; the listener is
            // set before show so the fragment's callback is in place when the sheet appears.
            val data = BottomSheetInitData(SheetContent.USER_BENEFITS, "onboarding", null, false)
            val callback = FragmentSheetCallback(fragment)
            val sheet = InfoBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            sheet.arguments = bundle
            sheet.listener = callback
            sheet.show(fragment.childFragmentManager, null)
            Unit
        }
        17 -> {
            val kind = StructureKinds.objectKind
            val noElements = emptyArray<Descriptor>()
            val serializer = value as UnitHandler
            // Same pattern as branch 10, but for "kotlin.Unit" with the object kind and no
            // elements.
            DescriptorBuilders.buildDescriptor("kotlin.Unit", kind, noElements, UnitElementsAction(0, serializer))
        }
        18 -> {
            (value as ClickAction).onClick.invoke()
            Unit
        }
        19 -> {
            NavigationExt.navControllerOf(value as AlveVexDetailsFragment)
                .goBack()
            Unit
        }
        20 -> {
            val i_ = value as DialogBinding
            val window = (i_.dialog as SheetDialog).window
            // Returns an InsetsController built from the dialog's root layout and its window.
            InsetsController(i_.root as ConstraintLayout, window)
        }
        21 -> {
            (value as n_2)
        }
        22 -> {
            val module = value as ApiModule
            val factory = Network.clientFactory
            val config = module.apiSettings as ApiConfig
            // Branches 22 and 25 build the same client; they differ only in the module type and in
            // casting the context to Application here versus Context there. The base address comes
            // from a system property, with a fixed fallback.
            factory.t(
                System.getProperty("magic.storefront.url", "https://api.storefront.example"), config.appIdentityProvider, module.context as Application,
                module.connectivityMonitor as Credentials, CurrentUserOf(config.currentUser)
            )
        }
        23 -> {
            (value as ItemGroup)
                .let { memory ->
                    if (memory.head == null && memory.rest == null) {
                        null
                    } else {
                        ArrayList<Any?>().apply {
                            memory.head?.let { this.add(it) }
                            memory.rest?.let { this.addAll(it) }
                        }
                    }
                }
        }
        24 -> {
            val holder = value as VideoHolder
            // Yields null when the holder has no player view; otherwise the new playback has
            // setupPlayer called before it is returned.
            holder.playerView()?.let { v ->
                FocusedPlayback(holder, v).also { it.setupPlayer() }
            }
        }
        25 -> {
            val factory = Network.clientFactory
            val module = value as RepositoryModule
            val config = module.apiSettings as ApiConfig
            factory.t(
                System.getProperty("magic.storefront.url", "https://api.storefront.example"), config.appIdentityProvider, module.context as Context,
                module.connectivityMonitor as Credentials, CurrentUserOf(config.currentUser)
            )
        }
        26 -> {
            val checked = (value as ToggleState).checked
            // Flips the stored Boolean, so true becomes false; a null value makes the cast throw.
            checked.value = !(checked.value as Boolean)
            Unit
        }
        27 -> {
            BrazeDeeplinkHandler.Companion.a((value as IBrazeDeeplinkHandler))
        }
        28 -> {
            BrazeWebViewClient.f((value as BrazeWebViewClient))
        }
        else -> {
            // Reached for switch 29 and for every value outside 0 to 28, negative ones included.
            ContentCardsFragment.z((value as ContentCardsUpdatedEvent))
        }
    }
}
