package com.yandex.passport.internal.ui.sloth.webcard

import android.os.Build
import android.webkit.WebView
import com.yandex.passport.internal.common.DeviceInfoProvider as AppVersionProvider
import com.yandex.passport.internal.usecase.vpn.VpnController as VpnUseCase
import com.yandex.passport.internal.usecase.vpn.VpnLaunchBlock
import com.yandex.passport.sloth.ui.SlothCancelEvent as SlothUiAction
import com.yandex.passport.sloth.ui.webview.WebViewNavigation
import java.util.concurrent.Callable
import com.yandex.passport.internal.usecase.LazyContextHolder as EbsInitializationUseCase
import com.yandex.passport.internal.core.accounts.CallDispatcher as SlothComponentArgs
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentSlothPresenter
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.SlothUi
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.slothDependencies
import com.yandex.passport.sloth.ui.slothUi
import com.yandex.passport.sloth.ui.slothUiController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlin.coroutines.CoroutineContext

/**
 * One function object serving many lazy factories and callbacks. `kind` picks the branch, and
 * `target` must have the type that branch casts to, otherwise the call throws ClassCastException.
 *
 * In the build: the kinds whose callers build, 0 ([WebcardDependencies]), 3 (`ui/util/ActivityTracker`'s
 * foreground scope), 4 (`usecase/LazyContextHolder`'s preferences; R8's `EbsInitializationUseCase` is
 * that holder) and 7 (`sloth/ui/SlothViewModelFactory`'s executor); and the library's own kinds that
 * nothing makes: 5 (R8's `VpnUseCase` is `VpnController`), 8 and 9 (the web view's back and cancel;
 * R8's `SlothUiAction` is `SlothCancelEvent`), 10 (R8's `AppVersionProvider` is `DeviceInfoProvider`),
 * 21 and 22; the other kinds stand in `WebcardSupplierMerged.kt`, out of the build.
 */
class WebcardSupplier(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Wrapping an exception handler always selects kind 3, the foreground-detector scope.
     */
    constructor(exceptionHandler: CoroutineExceptionHandler) : this(3, exceptionHandler)

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        // Any kind not listed, including negatives, throws here (in the merged rest it falls
        // through to the last branch, which expects an EntryList).
        return when (kind) {
            // The web card's sloth UI dependencies, made lazily by [WebcardDependencies] (R8's
            // `SlothDependenciesFactory.create` is the standalone component's `createUiDependencies`).
            0 -> {
                val owner = target as WebcardDependencies
                owner.dependenciesFactory.createUiDependencies(owner.wishConsumer, owner.slothUiSettings)
            }
            // CoroutineContext plus lets the right-hand side win on equal keys, so elements in
            // `target` override the defaults placed before it.
            3 -> CoroutineScope(
                Dispatchers.Main.immediate +
                    kotlinx.coroutines.SupervisorJob() +
                    CoroutineName("com.yandex.passport.internal.ui.util.ForegroundDetector") +
                    (target as CoroutineContext)
            )
            // Mode 0 is private to the app.
            4 -> (target as EbsInitializationUseCase).context
                .getSharedPreferences("ebs_initialization_pref", 0)
            // The page store's executor (`sloth/ui/SlothViewModelFactory`; the accounts component's slots).
            7 -> {
                val args = target as SlothComponentArgs
                ChangeCurrentSlothPresenter(
                    args.slothUi as SlothUi,
                    args.slothUiController as SlothUiController,
                    args.slothDependencies as SlothDependencies,
                )
            }
            5 -> {
                val useCase = target as VpnUseCase
                // Elements of appScope's context, including a Job if it has one, override those of
                // the io scope. The launched Job is discarded and the branch returns Unit.
                CoroutineScope(useCase.dispatchers.io).launch(
                    useCase.appScope.coroutineContext,
                    block = VpnLaunchBlock(useCase, null),
                )
                Unit
            }
            8 -> {
                (target as WebView).goBack()
                Unit
            }
            9 -> {
                val navigation = target as WebViewNavigation
                navigation.resultListener.onResult(SlothUiAction.CANCEL)
                Unit
            }
            10 -> {
                val provider = target as AppVersionProvider
                val packageInfo = provider.context.packageManager
                    .getPackageInfo(provider.context.packageName, 0)
                // longVersionCode also carries versionCodeMajor in its high 32 bits. Older
                // releases only have the int versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            }
            // Returns the Callable's result unchanged.
            21 -> (target as Callable<*>).call()
            22 -> {
                (target as Runnable).run()
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
