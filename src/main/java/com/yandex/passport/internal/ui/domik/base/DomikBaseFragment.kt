package com.yandex.passport.internal.ui.domik.base

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Written (no file holds it; `relogin/ReloginFragment` names it with its view model and track): the
 * base of the sign-in steps' fragments. The keyboard observer (`ui/autologin/AutoLoginObserver`
 * kind 1) hides [actionButton] and pads [scrollableContent]; `common/VisibilityAndIntentCallback`
 * runs a pending intent the system hands a step through [intentSenderLauncher] (its result is the
 * system's; no built step reads it) and lets the logo ([imageLogo]) take turns with the title,
 * subtitle and legal text, as a step that may not register and shows the logo
 * ([isRegistrationAllowed], [isLogoShown]) sets them. [V] is the step's view model (the first
 * commit's view-model base is named `BaseDomikFragment`), [T] its track.
 */
internal abstract class DomikBaseFragment<V : BaseDomikFragment, T> : Fragment() {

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
}
