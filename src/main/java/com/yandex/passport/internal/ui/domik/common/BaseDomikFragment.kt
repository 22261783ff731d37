package com.yandex.passport.internal.ui.domik.common

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Written (in no file; `VisibilityAndIntentCallback` reads it): the base of the sign-in steps'
 * fragments that show the brand's logo above their form. [intentSenderLauncher] runs a pending
 * intent the system hands a step (its result is the system's; no built step reads it); the logo
 * ([imageLogo]) takes turns with the step's title, subtitle and legal text, as a step that may not
 * register and shows the logo ([isRegistrationAllowed], [isLogoShown]) sets them.
 */
internal abstract class BaseDomikFragment : Fragment() {

    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    var isRegistrationAllowed: Boolean = false

    var isLogoShown: Boolean = false

    var imageLogo: View? = null

    var titleView: TextView? = null

    var subtitleView: TextView? = null

    var textLegal: View? = null
}
