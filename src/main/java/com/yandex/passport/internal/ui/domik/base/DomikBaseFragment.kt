package com.yandex.passport.internal.ui.domik.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.base.BaseViewModel2
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikComponent
import com.yandex.passport.internal.ui.domik.DomikState

/**
 * The base of the sign-in steps' fragments (`relogin/ReloginFragment` names it with its view model
 * and track). The keyboard observer (`ui/autologin/AutoLoginObserver`
 * kind 1) hides [actionButton] and pads [scrollableContent]; `common/VisibilityAndIntentCallback`
 * runs a pending intent the system hands a step through [intentSenderLauncher] (its result is the
 * system's; no built step reads it) and lets the logo ([imageLogo]) take turns with the title,
 * subtitle and legal text, as a step that may not register and shows the logo
 * ([isRegistrationAllowed], [isLogoShown]) sets them. [V] is the step's view model (the
 * view-model base is named `BaseDomikFragment`), [T] its track.
 * A step is made with its track in its arguments (`"track"`, [authTrack]); its view model comes from
 * [createViewModel] with the library's component and the host's [domikComponent]; the errors it
 * posts go to [handleError]; [analyticsFrom] names the step to the flow's analytics
 * ([analyticsTracker]); [onActionClick] is its action button's press (a step without one does nothing).
 */
internal abstract class DomikBaseFragment<V : BaseDomikFragment, T : DomikState> : Fragment() {

    lateinit var actionButton: View

    lateinit var scrollableContent: View

    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    var isRegistrationAllowed: Boolean = false

    var isLogoShown: Boolean = false

    var imageLogo: View? = null

    var titleView: TextView? = null

    var subtitleView: TextView? = null

    var textLegal: View? = null

    lateinit var viewModel: V

    /** The flow's shared view model (its router's). */
    val commonViewModel: com.yandex.passport.internal.ui.domik.CommonViewModel
        get() = domikComponent.domikRouter.commonViewModel

    /** The host's graph: the flow's router, design and the steps' view models. */
    val domikComponent: DomikComponent
        @JvmName("domikComponentProperty") get() = (requireActivity() as DomikActivity).component

    /** [domikComponent], in the call form the sms step uses. */
    fun getDomikComponent(): DomikComponent = domikComponent

    /** The step's track, from its arguments. */
    @Suppress("UNCHECKED_CAST")
    val authTrack: T
        get() = checkNotNull(BundleCompat.getParcelable(requireArguments(), KEY_TRACK, android.os.Parcelable::class.java)) as T

    abstract val analyticsFrom: AnalyticsScreen

    val analyticsTracker = AnalyticsTracker()

    open fun onActionClick() = Unit

    /** The step's view model ([V]; the sms step declares it by the base type). */
    abstract fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel2

    /** Whether the step may go on with a track of this name (a step that offers registration may not with every one). */
    open fun isAuthTrackAllowed(name: String): Boolean = isRegistrationAllowed

    /** An error the step's view model posted. */
    abstract fun handleError(code: ErrorWithCause)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        viewModel = createViewModel(PassportDi.getComponent()) as V
        viewModel.errorEvent.observe(this) { handleError(it) }
    }

    companion object {
        const val KEY_TRACK = "track"

        /** A step made by [factory] (a fragment), with [track] in its arguments under [KEY_TRACK]. */
        @JvmStatic
        fun newInstance(track: DomikState, factory: java.util.concurrent.Callable<*>): Fragment =
            (factory.call() as Fragment).apply {
                arguments = Bundle().apply { putParcelable(KEY_TRACK, track as android.os.Parcelable) }
            }
    }
}
