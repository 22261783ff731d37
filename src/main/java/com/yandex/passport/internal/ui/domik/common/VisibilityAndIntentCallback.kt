/*
 * Serves a DomikBaseFragment as an untyped one-argument callback, choosing its branch by kind.
 * Kind 0 launches a received PendingIntent through the fragment's intentSenderLauncher. Any other
 * kind swaps the logo with the title, subtitle and legal text.
 */
package com.yandex.passport.internal.ui.domik.common

import android.app.PendingIntent
import android.view.View
import androidx.activity.result.IntentSenderRequest
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment

// kind 0 launches the received pending intent, any other kind toggles the logo against the other views
internal class VisibilityAndIntentCallback(
    val domikFragment: DomikBaseFragment<*, *>,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        val fragment = domikFragment;
        when (kind) {
            0 -> {p as PendingIntent
                val intentSender = p.getIntentSender();
                // The request carries the pending intent's sender with no fill-in intent and zero
                // flag mask and values, so the intent is launched as received.
                fragment.intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build());
                return Unit
            }
            else -> {p as Boolean
                // The logo shows only when the flag is false, registration is not allowed and
                // isLogoShown is true. For example, false, false and true shows the logo and hides
                // the rest.
                val showLogo = !p && !fragment.isRegistrationAllowed && fragment.isLogoShown;
                (fragment.imageLogo as View).visibility = (if (showLogo) 0 else 8);
                // The values 0 and 8 are View.VISIBLE and View.GONE, so logo and text always take
                // opposite states. A null title or subtitle is skipped.
                fragment.titleView?.setVisibility((if (showLogo) 8 else 0));
                fragment.subtitleView?.setVisibility((if (showLogo) 8 else 0));
                (fragment.textLegal as View).visibility = (if (showLogo) 8 else 0);
                return Unit
            }
        }
    }
}
