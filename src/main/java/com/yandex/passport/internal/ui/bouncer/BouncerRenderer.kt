package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.BouncerProperties
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView
import com.yandex.passport.internal.report.TimeTracker
import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.ui.bouncer.chooser.AccountChooserSlab
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab
import com.yandex.passport.internal.ui.bouncer.loading.BasicLoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LoadingBackgroundSlab
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView
import com.yandex.passport.internal.ui.bouncer.challenge.ComposeChallengeView
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel
import com.yandex.passport.internal.ui.bouncer.model.Challenge
import com.yandex.passport.internal.ui.bouncer.model.ChooseMaster
import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserView
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.LoadingState
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothController
import com.yandex.passport.internal.ui.bouncer.sloth.SlothSlab
import com.yandex.passport.sloth.ui.EbsEvent

/**
 * Shows the bouncer's state in its slot ([BouncerSlotHolder]): each state's screen (a slab) bound
 * to that state. Each screen is made on first use.
 */
internal class BouncerRenderer(
    internal val activity: BouncerActivity,
    private val model: BouncerModel,
    private val wishSource: BouncerWishSource,
    private val progressProperties: ProgressProperties,
    private val passportProperties: PassportProperties,
    private val component: BouncerComponent,
) {

    /** The screens the library's graph hands in (the 18-part form below); absent, each is made here on first use. */
    private var parts: Parts? = null

    private class Parts(
        val loadingSlab: BasicLoadingBinder,
        val errorSlab: ErrorPresenter,
        val roundaboutSlab: RoundaboutSlab,
        val chooserSlab: AccountChooserSlab,
        val slothSlab: SlothSlab,
        val fallbackSlab: FallbackSlab,
        val backgroundSlab: LoadingBackgroundSlab,
    )

    /**
     * The library graph's form (`push/LoginProviderFactory`'s renderer kind): each screen handed in;
     * the look is the [BouncerProperties]', the wishes and component the [BouncerUi]'s. The loading and
     * error views are their slabs' own, the sloth controller the sloth slab's.
     */
    constructor(
        activity: Activity,
        slothController: BouncerSlothController,
        model: BouncerModel,
        bouncerUi: BouncerUi,
        roundaboutSlab: RoundaboutSlab,
        loadingSlab: BasicLoadingBinder,
        loadingUi: LoadingView,
        errorSlab: ErrorPresenter,
        fallbackSlab: FallbackSlab,
        lazyDependency: dagger.Lazy<*>,
        errorUi: ErrorScreenView,
        backgroundSlab: LoadingBackgroundSlab,
        bouncerReporter: BouncerReporter,
        timeTracker: TimeTracker,
        flagRepository: FlagRepository,
        properties: BouncerProperties,
        chooserSlab: AccountChooserSlab,
        slothSlab: SlothSlab,
    ) : this(
        activity as BouncerActivity, model, bouncerUi.chooserRenderer.wishSource,
        properties.progressProperties, properties.passportProperties, bouncerUi.chooserRenderer,
    ) {
        parts = Parts(loadingSlab, errorSlab, roundaboutSlab, chooserSlab, slothSlab, fallbackSlab, backgroundSlab)
        challengeParts = ChallengeParts(flagRepository, properties, lazyDependency)
    }

    /** The graph's flags, look and default challenge holder (its lazy), as `FeedValueSupplier` 28 reads them. */
    internal class ChallengeParts(val p: FlagRepository, val q: BouncerProperties, val k: dagger.Lazy<*>)

    /** Set by the library graph's form only. */
    internal var challengeParts: ChallengeParts? = null

    private val loadingSlab by lazy {
        parts?.loadingSlab ?: BasicLoadingBinder(LoadingView(activity, progressProperties, com.yandex.passport.internal.di.PassportDi.getPassportProcessGlobalComponent().properties), wishSource)
    }

    private val errorSlab by lazy {
        parts?.errorSlab ?: ErrorPresenter(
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

    /** The master chooser ([MasterChooserView]) for a [ChooseMaster]. */
    private val chooserSlab by lazy {
        parts?.chooserSlab
            ?: AccountChooserSlab(MasterChooserView(activity, wishSource, component.masterChooser, component.createProfileReporter))
    }

    private val roundaboutSlab by lazy { parts?.roundaboutSlab ?: RoundaboutSlab(activity, component) }

    /** The web sign-in of the session that a [SlothState] holds ([BouncerSlothController]). */
    private var slothSlab: p8.b_2<SlothState>? = null

    /** Made here on first use, with that state's params: the session's view is the slot's own. */
    private fun slothSlab(first: SlothState): p8.b_2<SlothState> = parts?.slothSlab ?: slothSlab ?: run {
        val view = BouncerSlothController(progressProperties, passportProperties, wishSource).view(activity, first)
        object : p8.b_2<SlothState>() {
            private val layout = object : u8.a_2 {
                override val root get() = view.view
            }

            override fun n(): u8.a_2 = layout

            override fun o(state: SlothState, itemContext: p8.a_2): Any = view.render(EbsEvent(state.interactor))
        }.also { slothSlab = it }
    }

    /** The progress while a fallback sign-in runs. */
    private val fallbackSlab by lazy {
        parts?.fallbackSlab ?: FallbackSlab(LoadingView(activity, progressProperties, com.yandex.passport.internal.di.PassportDi.getPassportProcessGlobalComponent().properties))
    }

    /** The bare background for a state with no screen of its own. */
    private val backgroundSlab by lazy { parts?.backgroundSlab ?: LoadingBackgroundSlab(activity) }

    suspend fun render() {
        model.state.collect { state ->
            when (state) {
                is LoadingState -> activity.slotHolder.slot.insert(loadingSlab, state)
                is ErrorState -> activity.slotHolder.slot.insert(errorSlab, state)
                is Challenge -> activity.slotHolder.slot.insert(challengeSlab, state)
                is RoundaboutState -> activity.slotHolder.slot.insert(roundaboutSlab, state)
                is ChooseMaster -> activity.slotHolder.slot.insert(chooserSlab, state)
                is SlothState -> activity.slotHolder.slot.insert(slothSlab(state), state)
                is FallbackState -> activity.slotHolder.slot.insert(fallbackSlab, state)
                else -> activity.slotHolder.slot.insert(backgroundSlab, state)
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
