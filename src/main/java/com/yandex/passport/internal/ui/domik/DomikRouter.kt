package com.yandex.passport.internal.ui.domik

/**
 * The router of the domik flow's screens, which its view models hold.
 * [restart] takes the flow back to its first step; the host that shows the steps ([DomikActivity])
 * holds none yet, so there is no step to go back from. A step that signed in hands its result to
 * [onAuthorized]: the flow's shared view model's [CommonViewModel.successEvent], which the host
 * finishes with.
 */
open class DomikRouter {

    val commonViewModel = CommonViewModel()

    /** The flow's analytics, which a finished sign-in reports to (`LogoutSheetLambda` kind 1). */
    val domikReporter = com.yandex.passport.internal.analytics.AnalyticsTracker()

    open fun restart() = Unit

    fun onAuthorized(track: DomikBaseTrack?, result: DomikResult) = commonViewModel.successEvent.postValue(result)
}
