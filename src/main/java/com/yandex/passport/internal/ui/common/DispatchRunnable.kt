/*
 * Runnable whose kind picks one of three UI actions. Kind 0 shows a ProgressPresenter's loader
 * layout, kind 1 scrolls a Domik fragment to a text view's bottom, and kind 2 resolves a Gimap
 * mail provider from an email and routes the flow. Target and argument are cast for each kind, so
 * a mismatched pair throws ClassCastException, and any other kind throws IllegalArgumentException.
 */
package com.yandex.passport.internal.ui.common

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.common.ScrollableDomikFragment
import com.yandex.passport.internal.ui.social.gimap.GimapError
import com.yandex.passport.internal.ui.social.gimap.GimapIdentifierViewModel
import com.yandex.passport.internal.ui.social.gimap.GimapScreen
import com.yandex.passport.internal.ui.social.gimap.MailProvider
import com.yandex.passport.internal.ui.social.gimap.reportError
import java.io.IOException

/**
 * Runnable that performs one of several actions selected by [kind] on [target] with [argument].
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as LinearLayout).visibility = View.VISIBLE

                v5.a_2.I((argument as ProgressPresenter).ui.progress)
            }

            1 -> {
                val scrollView = (target as ScrollableDomikFragment<*, *>).scrollView
                // The !! requires the fragment's scroll view to exist when this runs; otherwise it
                // throws NullPointerException.
                scrollView!!.smoothScrollTo(0, (argument as TextView).bottom)
            }

            2 -> {
                val viewModel = target as GimapIdentifierViewModel
                val errorEvent = viewModel.errorCodeEvent
                val email = argument as String
                val eventReporter = viewModel.eventReporter
                try {
                    val domain = email.substring(email.indexOf("@") + 1)
                    var provider = MailProvider.fromDomain(domain)
                    val gimapFlow = viewModel.gimapFlow
                    if (provider == null) {
                        provider = viewModel.providerDetector.detect(gimapFlow.environment, email)
                    }
                    if (provider != MailProvider.OTHER) {
                        gimapFlow.onProviderDetected(email, provider)
                    } else {
                        viewModel.navigation.navigateTo(GimapScreen.LOGIN)
                    }
                } catch (e: IOException) {
                    eventReporter.reportError(e)
                    errorEvent.postValue(ErrorWithCause("network error", e))
                } catch (e: Throwable) {
                    eventReporter.reportError(e)
                    errorEvent.postValue(ErrorWithCause(GimapError.UNKNOWN_ERROR.errorMessage, e))
                }
                // Both catch branches fall through to here, so the progress flag is cleared after
                // success and after any caught failure.
                viewModel.showProgressEvent.postValue(false)
            }

            else -> throw IllegalArgumentException("No runnable of kind $kind")
        }
    }
}
