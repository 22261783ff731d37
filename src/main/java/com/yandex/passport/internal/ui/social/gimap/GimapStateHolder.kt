package com.yandex.passport.internal.ui.social.gimap

import androidx.lifecycle.ViewModel

/**
 * The mail sign-in's [state], which a step collects and stores under the holder's lock (the IMAP and
 * SMTP steps read it from their base's `getStateHolder`). The flow's shared view
 * model ([GimapViewModel]) is it, so the steps' lock is the one `BaseSocialFragment` reads the state under.
 */
open class GimapStateHolder : ViewModel() {
    lateinit var state: GimapResult

    /** Whether the host has given the flow its first [state]. */
    val hasState: Boolean get() = ::state.isInitialized
}
