package com.yandex.passport.internal.ui.browser

import android.app.Activity
import com.yandex.passport.internal.analytics.ReporterEvent
import com.yandex.passport.internal.ui.domik.base.ChooserDependencies
import com.yandex.passport.internal.ui.social.SocialAuthFragment as SocialAuthViewModel
import com.yandex.passport.internal.ui.social.SocialNativeAuthFragment as SocialLoginViewModel
import com.yandex.passport.internal.widget.ErrorView as TemporaryErrorView

/** Runs one of several deferred actions on [target], selected by [type]. */
class BrowserTaskRunnable(val type: Int, val target: Any) : Runnable {

    /**
     * The target must be of the class that matches type; otherwise the cast throws
     * ClassCastException.
     */
    override fun run() {
        when (type) {
            // The browser cancel task: SocialBrowserDataActivity removes it from the handler when
            // data arrives in time.
            0 -> {
                val activity = target as SocialBrowserActivity
                activity.reporter.report(
                    ReporterEvent.BROWSER_CANCELED,
                    "task_id" to activity.taskId.toString()
                )
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            // The chooser's scroll to its end, the social steps' back (their fragments' activity),
            // the temporary error's hide.
            1 -> {
                val chooserDependencies = target as ChooserDependencies
                // Scrolls until the bottom edge of contentView is reached.
                chooserDependencies.scrollView.smoothScrollTo(0, chooserDependencies.contentView.bottom)
            }
            2 -> (target as SocialAuthViewModel).activity?.onBackPressedDispatcher?.onBackPressed()
            3 -> (target as SocialLoginViewModel).activity?.onBackPressedDispatcher?.onBackPressed()
            4 -> (target as TemporaryErrorView).hide()
            // Variants 5 and up, which R8 merged from other libraries' classes, stand in
            // BrowserTaskRunnableMerged.kt, out of the build.
        }
    }
}
