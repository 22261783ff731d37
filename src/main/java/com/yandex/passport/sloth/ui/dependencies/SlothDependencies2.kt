/*
 * Collects the objects the Sloth UI works with, from the host Activity and string lookup to the
 * WebView settings, SSL error handler and JS dependencies, into one holder that a single
 * constructor call fills. All ten fields are final and set once in the constructor, so a holder
 * never changes after it is built. @JvmField exposes each as a plain Java field with no getter.
 * Several are stored under names that differ from their parameters.
 */
package com.yandex.passport.sloth.ui.dependencies

import android.app.Activity
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.ui.SlothNetworkStatus
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import sslhandling.SslErrorHandler

// Each field holds a Sloth UI dependency. (R8 merged Glide's component registry into this class: that
// part, built by the no-argument constructor, stands beside it in SlothDependencies2Merged.kt, out of the
// build; the fields take the names their reader, SlothDependencyProvider, gives them.)
class SlothDependencies2 {
    @JvmField public final val activity: Activity
    @JvmField public final val stringRepository: SlothStringRepository
    @JvmField public final val wishConsumer: SlothWishConsumer
    @JvmField public final val debugInformationDelegate: SlothDebugInformationDelegate
    @JvmField public final val slothNetworkStatus: SlothNetworkStatus
    @JvmField public final val viewDependencies: SlothViewDependencies
    @JvmField public final val applicationDetailsProvider: ApplicationDetailsProvider
    @JvmField public final val slothWebViewSettings: WebViewSettings
    /**
     * Receives the sslErrorHandler parameter. Its type comes from the sslhandling package, not
     * from android.webkit.
     */
    @JvmField public final val webViewSslErrorHandler: SslErrorHandler
    @JvmField public final val slothUrlProvider: JsDependencies

    /**
     * Callers that use named arguments must give the parameter names, such as debugInformation or
     * slothUiSettings, not the field names.
     */
    constructor(
        activity: Activity,
        stringRepository: SlothStringRepository,
        wishConsumer: SlothWishConsumer,
        coroutineScopes: CoroutineScopes,
        debugInformation: SlothDebugInformationDelegate,
        networkStatus: SlothNetworkStatus,
        slothUiSettings: SlothViewDependencies,
        applicationDetailsProvider: ApplicationDetailsProvider,
        slothWebViewSettings: WebViewSettings,
        sslErrorHandler: SslErrorHandler,
        slothUrlProvider: JsDependencies
    ) {
        this.activity = activity
        this.stringRepository = stringRepository
        this.wishConsumer = wishConsumer
        this.debugInformationDelegate = debugInformation
        this.slothNetworkStatus = networkStatus
        this.viewDependencies = slothUiSettings
        this.applicationDetailsProvider = applicationDetailsProvider
        this.slothWebViewSettings = slothWebViewSettings
        this.webViewSslErrorHandler = sslErrorHandler
        this.slothUrlProvider = slothUrlProvider
    }
}
