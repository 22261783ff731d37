package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.sloth.UrlUseCaseDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2 as SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.internal.ui.sloth.SlothDependencies2 as ChooserDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.sloth.ui.dependencies.WebViewSettings

internal class StandaloneSlothComponent(
    val activity: Activity,
    val stringRepository: SlothStringRepository,
    val coroutineScopes: CoroutineScopes,
    val debugInformationDelegate: DebugInformationDelegate,
    val slothNetworkStatus: SlothActivityHandler,
    val applicationDetailsProvider: PassportAppInfo,
    val slothSslErrorHandler: SlothSslErrorHandler,
    val slothUrlProvider: UrlUseCaseDependencies,
) {
    /**
     * Only wishConsumer is required. Each call builds a fresh SlothDependencies from the fixed
     * component fields plus these arguments.
     */
    fun createUiDependencies(
        wishConsumer: SlothWishConsumer,
        slothUiSettings: SlothViewDependencies = ChooserDependencies(0),
        slothWebViewSettings: WebViewSettings = SlothWebViewSettings(),
    ) = SlothDependencies(
        activity = activity,
        stringRepository = stringRepository,
        wishConsumer = wishConsumer,
        coroutineScopes = coroutineScopes,
        debugInformation = debugInformationDelegate,
        networkStatus = slothNetworkStatus,
        slothUiSettings = slothUiSettings,
        slothWebViewSettings = slothWebViewSettings,
        applicationDetailsProvider = applicationDetailsProvider,
        sslErrorHandler = slothSslErrorHandler,
        slothUrlProvider = slothUrlProvider,
    )
}
