package com.yandex.passport.internal.ui.social.gimap

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A mail-server sign-in step, as the state observer (`ui/autologin/AutoLoginObserver` kind 2) drives
 * it: the state shown now, and the step's way of showing a new one on its view.
 */
abstract class GimapFragment : Fragment() {
    var currentState: GimapState? = null

    abstract fun applyState(state: GimapState, view: View?)
}
