// Cases 9 and the fall-through of app.events.DispatchTask's sign-in part (the social authenticators'
// native sign-in and binding web view intents). R8's web cases A_2 are WebViewCase, common.core.a_2.d
// the web view screen's intent (IntentFactory.createIntent); the authenticators h_2/j_2 are written.
package app.events

import android.content.Context
import android.os.Bundle
import com.yandex.passport.internal.ui.webview.WebViewActivity

internal fun DispatchTask.uncreatedIntent(o1: Any?): Any? {
        val b_1 = o1 as Context

        if (caseId == 9) {
            WebViewActivity.o
            val authenticator = primary as com.yandex.passport.internal.ui.social.authenticators.h_2
            val b2 = authenticator.loginProperties.filter.primaryEnvironment
            val theme = authenticator.loginProperties.theme
            val webCase = com.yandex.passport.internal.ui.webview.webcases.WebViewCase.NATIVE_SOCIAL_AUTH
            val socialConfiguration = authenticator.configuration
            val socialToken = payload as String
            val clientId = extra as String
            val bundle = Bundle()
            bundle.putParcelable("social-provider", socialConfiguration)
            bundle.putString("social-token", socialToken)
            bundle.putString("application-client-id", clientId)
            // Native social sign-in: the bundle carries the provider, the social token and the
            // client id.
            return com.yandex.passport.common.core.IntentFactory.createIntent(b2, b_1, theme, webCase, bundle)
        }
        else {
            WebViewActivity.o
            val authenticator = primary as com.yandex.passport.internal.ui.social.authenticators.j_2
            val b2 = authenticator.loginProperties.filter.primaryEnvironment
            val theme = authenticator.loginProperties.theme
            val webCase = com.yandex.passport.internal.ui.webview.webcases.WebViewCase.BIND_SOCIAL_NATIVE
            val socialConfiguration = authenticator.configuration
            val socialToken = payload as String
            val applicationId = extra as String
            val masterToken = authenticator.masterToken
            val bundle = Bundle()
            bundle.putParcelable("social-provider", socialConfiguration)
            bundle.putString("social-token", socialToken)
            bundle.putString("application-id", applicationId)
            // The binding case also passes the master token, which the sign-in case does not.
            bundle.putString("master-token", masterToken.value)
            return com.yandex.passport.common.core.IntentFactory.createIntent(b2, b_1, theme, webCase, bundle)
        }
}
