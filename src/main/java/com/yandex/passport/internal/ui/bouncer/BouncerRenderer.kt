package com.yandex.passport.internal.ui.bouncer

import android.content.ClipboardManager
import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView
import com.yandex.passport.internal.ui.bouncer.loading.BasicLoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView
import com.yandex.passport.internal.ui.bouncer.challenge.ComposeChallengeView
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.Challenge
import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster
import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserView
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.LoadingState
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothDependencies
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothView
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiSettings
import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponentBuilder
import com.yandex.passport.sloth.ui.EbsEvent

/**
 * Shows the bouncer's state in its slot ([BouncerSlotHolder]): each state's screen (a slab) bound
 * to that state. Each screen is made on first use.
 */
internal class BouncerRenderer(
    private val activity: BouncerActivity,
    private val model: BouncerModel,
    private val wishSource: BouncerWishSource,
    private val progressProperties: ProgressProperties,
    private val passportProperties: PassportProperties,
    private val component: BouncerComponent,
) {

    private val loadingSlab by lazy {
        BasicLoadingBinder(LoadingView(activity, progressProperties, com.yandex.passport.internal.di.PassportDi.getPassportProcessGlobalComponent().properties), wishSource)
    }

    private val errorSlab by lazy {
        ErrorPresenter(
            ErrorScreenView(activity, progressProperties),
            wishSource,
            ApplicationDetailsProvider(activity),
            AnalyticsHelper(activity),
            ClipboardController(activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?),
            passportProperties,
        )
    }

    /** The challenge's web check ([ComposeChallengeView]) for the challenge's web case. */
    private val challengeSlab by lazy {
        val view = ComposeChallengeView(activity, progressProperties)
        object : p8.b_2<Challenge>() {
            private val layout = object : u8.a_2 {
                override val root get() = view.view
            }

            override fun n(): u8.a_2 = layout

            override fun o(state: Challenge, itemContext: p8.a_2): Any = view.render(state.webCase)
        }
    }

    /**
     * The master chooser ([MasterChooserView]) for a [ChooseMaster]: given each state's masters, told
     * of its start once it has them (its showing is reported then).
     */
    private val chooserSlab by lazy {
        val view = MasterChooserView(activity, wishSource, component.masterChooser, component.createProfileReporter)
        object : p8.b_2<ChooseMaster>() {
            private val layout = object : u8.a_2 {
                override val root get() = view.g()
            }
            private var started = false

            override fun n(): u8.a_2 = layout

            override fun o(state: ChooseMaster, itemContext: p8.a_2): Any {
                view.d(state)
                if (!started) view.h(null).also { started = true }
                return Unit
            }
        }
    }

    private val roundaboutSlab by lazy { RoundaboutSlab(activity, component) }

    /**
     * The web sign-in ([BouncerSlothView]) of the session that a [SlothState] holds: its UI made by
     * [BouncerSlothDependencies] from the standalone screen's component, its wishes the bouncer's.
     * Made on first use, with that state's params.
     */
    private var slothSlab: p8.b_2<SlothState>? = null

    private fun slothSlab(first: SlothState) = slothSlab ?: run {
        val standalone = StandaloneSlothComponentBuilder().activity(activity).params(first.params).build().standalone
        val dependencies = BouncerSlothDependencies(
            standalone, SlothUiSettings(progressProperties, SlothWebViewConfig(), passportProperties),
            BouncerSlothWishConsumer(wishSource), SlothWebViewSettings(), passportProperties,
        )
        val view = BouncerSlothView(activity, progressProperties.isFullscreen, dependencies.challenge)
        object : p8.b_2<SlothState>() {
            private val layout = object : u8.a_2 {
                override val root get() = view.view
            }

            override fun n(): u8.a_2 = layout

            override fun o(state: SlothState, itemContext: p8.a_2): Any = view.render(EbsEvent(state.interactor))
        }.also { slothSlab = it }
    }

    suspend fun render() {
        model.state.collect { state ->
            when (state) {
                is LoadingState -> activity.slotHolder.slot.insert(loadingSlab, state)
                is ErrorState -> activity.slotHolder.slot.insert(errorSlab, state)
                is Challenge -> activity.slotHolder.slot.insert(challengeSlab, state)
                is RoundaboutState -> activity.slotHolder.slot.insert(roundaboutSlab, state)
                is ChooseMaster -> activity.slotHolder.slot.insert(chooserSlab, state)
                is SlothState -> activity.slotHolder.slot.insert(slothSlab(state), state)
                else -> Unit
            }
        }
    }

    companion object {
        /** The screens' look where the request names none: the light theme, a back button, no background of its own. */
        fun defaultProperties(): Pair<ProgressProperties, PassportProperties> {
            val progress = ProgressProperties(null, null, null, true)
            return progress to PassportProperties(PassportUid(Environment.PRODUCTION, 0L), Theme.LIGHT, null, true, progress, emptyMap())
        }
    }
}
