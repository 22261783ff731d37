package com.yandex.passport.internal.ui.sloth.webcard

import android.os.Build
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import com.yandex.passport.R
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.social.VkNativeSocialAuthActivity
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.social.SocialAuthFragment
import com.yandex.passport.internal.ui.social.SocialNativeAuthFragment
import com.yandex.passport.internal.ui.social.factory.SocialAuthFactory
import com.yandex.passport.internal.widget.ErrorView
import components.ErrorViewsLayout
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
import alerts.EmergencyAlert as TitledObject
import app.parcel.LocalizedTextHolder as LocalizedText
import app.metro.scheme2.NodeHandle as StationObject
import app.parcel.GeoPointNative as Coordinate
import app.metro.scheme2.SchemeImage as SchemeObject
import app.metro.scheme2.SchemeListWrapper as CountryGroupsObject
import app.metro.scheme2.CountryGroupHandle as CountryGroupObject
import app.metro.scheme2.SurfaceObjectBase as GeometryObject
import app.parcel.WorldRectNative as BoundingBox
import app.metro.scheme2.StationWrapper as SummaryObject
import app.metro.scheme2.StationId as SchemeKey
import advert.BannerSearchManager as AdvertLoader
import advert.AuditPixelHolder as AuditPixelLoggerProvider
import io.reactivex.internal.operators.single.SingleCache as StreamHolder
import app.flow3.PendingCall
import callbacks.CallbackGroup
import components.CallbackSource
import groups.EntryList

/**
 * One function object serving many lazy factories and callbacks. `kind` picks the branch, and
 * `target` must have the type that branch casts to, otherwise the call throws ClassCastException.
 *
 * In the build: the social sign-in fragments' view model factories 1 (`ui/social/SocialAuthFragment`) and 2
 * (`ui/social/SocialNativeAuthFragment`, the provider's client id by its position), 6 (`components/ErrorViewsLayout`:
 * the content below the lowest error view); the kinds whose callers build, 0 ([WebcardDependencies]), 3 (`ui/util/ActivityTracker`'s
 * foreground scope), 4 (`usecase/LazyContextHolder`'s preferences; R8's `EbsInitializationUseCase` is
 * that holder) and 7 (`sloth/ui/SlothViewModelFactory`'s executor); and the library's own kinds that
 * nothing makes: 5 (R8's `VpnUseCase` is `VpnController`), 8 and 9 (the web view's back and cancel;
 * R8's `SlothUiAction` is `SlothCancelEvent`), 10 (R8's `AppVersionProvider` is `DeviceInfoProvider`),
 * 21 and 22; the program's kinds, R8's `k0_2` (`advert/AuditPixelHolder`,
 * `advert/BannerSearchManager` and `app/dispatch/TypedHolder` make it under that name; `k0_2.kt` is its alias):
 * 11 and 16-20 (the metro scheme wrappers' lazy values; R8's wrapper names are the built `app/metro/scheme2`
 * wrappers, `alerts/EmergencyAlert`; which wrapper 20 serves, a guess), 25, 26 (a lazy holder's delegate,
 * `TypedHolder` kind 11), 27 (the banner search's picture downloader), 28 (the audit pixel logger) and the last;
 * the other libraries' kinds 12-15, 23, 24 and the layout DSL's form of 26 stand in `WebcardSupplierMerged.kt`, out.
 */
class WebcardSupplier(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Wrapping an exception handler always selects kind 3, the foreground-detector scope.
     */
    constructor(exceptionHandler: CoroutineExceptionHandler) : this(3, exceptionHandler)

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        // Any kind not listed, including negatives, falls through to the last branch, which
        // expects an EntryList.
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
            1 -> {
                val fragment = target as SocialAuthFragment
                // Missing fragment arguments fail fast rather than building an auth flow with
                // defaults.
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Internal error: arguments can't be null")
                val loginProperties = BundleCompat.getParcelable(
                    arguments, "passport-login-properties", LoginProperties::class.java
                ) as LoginProperties?
                    ?: throw IllegalStateException(
                        "Bundle has no " + LoginProperties::class.java.simpleName
                    )
                val useNative = arguments.getBoolean("use-native")
                // API 33 and later pass the expected class to BundleParcelables; older releases
                // use the untyped getParcelable.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    BundleCompat.getParcelable(arguments, "master-account", MasterAccount::class.java) as Parcelable?
                } else {
                    arguments.getParcelable<Parcelable>("master-account")
                }
                // Here the master account is mandatory. Kind 2 treats it as optional.
                if (parcelable == null) {
                    throw IllegalStateException("can't get required parcelable master-account")
                }
                val masterAccount = parcelable as MasterAccount
                SocialAuthFactory(
                    loginProperties,
                    fragment.savedState,
                    masterAccount,
                    fragment.configuration,
                    fragment.requireContext(),
                    useNative,
                ).create()
            }
            2 -> {
                val fragment = target as SocialNativeAuthFragment
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Internal error: arguments can't be null")
                val useNative = arguments.getBoolean("use-native")
                // An absent "master-account" key means no account. A key present with a null value
                // still throws below.
                val accountBundle: Bundle? = if (arguments.containsKey("master-account")) arguments else null
                val masterAccount: MasterAccount? = if (accountBundle != null) {
                    val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompat.getParcelable(accountBundle, "master-account", MasterAccount::class.java) as Parcelable?
                    } else {
                        accountBundle.getParcelable<Parcelable>("master-account")
                    }
                    if (parcelable == null) {
                        throw IllegalStateException("can't get required parcelable master-account")
                    }
                    parcelable as MasterAccount
                } else {
                    null
                }
                val context = fragment.requireContext()
                // Client id of the social provider, looked up by the provider's position
                val clientId: String? = when (fragment.configuration.id.ordinal) {
                    0 -> VkNativeSocialAuthActivity.getAppId(context)?.toString()
                    1 -> {
                        val overrideId = context.resources
                            .getString(R.string.passport_facebook_application_id_override)
                        // An empty override string means the id comes from the manifest meta-data
                        // instead.
                        if (overrideId.isEmpty()) {
                            val applicationInfo = context.packageManager
                                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                            applicationInfo.metaData.getString("com.facebook.sdk.ApplicationId")
                        } else {
                            overrideId
                        }
                    }
                    5 -> context.resources.getString(R.string.passport_default_google_client_id)
                    else -> null
                }
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    BundleCompat.getParcelable(arguments, "track", AuthTrack::class.java) as Parcelable?
                } else {
                    arguments.getParcelable<Parcelable>("track")
                }
                if (parcelable == null) {
                    throw IllegalStateException("can't get required parcelable track")
                }
                val track = parcelable as AuthTrack
                SocialAuthFactory(
                    track,
                    clientId,
                    fragment.savedState,
                    fragment.configuration,
                    fragment.requireContext(),
                    useNative,
                    masterAccount,
                ).create()
            }
            6 -> {
                // Moves the container below the lowest of the error views
                val layout = target as ErrorViewsLayout
                // The container must be a FrameLayout because its layout params are cast to
                // FrameLayout.LayoutParams below.
                val container: View = layout.container as FrameLayout
                val paddingTop = container.paddingTop
                @Suppress("UNCHECKED_CAST")
                val errorViews = layout.errorViews as Array<ErrorView>
                val bottoms = ArrayList<Float>(2)
                // Only the first two error views are read, so the array must hold at least two.
                for (i in 0 until 2) {
                    val view = errorViews[i]
                    // A view's visual bottom is translationY plus its measured height, e.g. 40 +
                    // 120 = 160.
                    bottoms.add(view.translationY + view.measuredHeight.toFloat())
                }
                val lowestBottom = bottoms.maxOrNull() as Float
                val top = paddingTop.toFloat()
                // With padding 24 and a bottom at 160, the top margin becomes 136. toInt truncates
                // fractions, and padding deeper than the bottom resets the margin to 0.
                if (top <= lowestBottom) {
                    val params = container.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = (lowestBottom - top).toInt()
                    // Assigning the params back requests a new layout pass.
                    container.layoutParams = params
                } else {
                    val params = container.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = 0
                    container.layoutParams = params
                }
                Unit
            }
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
            11 -> LocalizedText((target as TitledObject).wrapped.title)
            // A station without coordinates yields null, not a Coordinate.
            16 -> (target as StationObject).wrapped.coord?.let { Coordinate(it) }
            17 -> (target as SchemeObject).wrapped.id
            18 -> (target as CountryGroupsObject).wrapped.items.map { CountryGroupObject(it) }
            19 -> BoundingBox((target as GeometryObject).wrapped.bbox)
            20 -> SchemeKey((target as SummaryObject).wrapped.id)
            25 -> {
                val call = target as PendingCall
                call.resolver.resolve(call.argument)
            }
            // A lazy holder's (app.dispatch.TypedHolder kind 11) value: what its delegate factory builds.
            26 -> (target as app.dispatch.TypedHolder).createDelegate()
            27 -> {
                val loader = target as AdvertLoader
                val callback = CallbackGroup(23, loader)
                val stream = CallbackSource(callback, 1).subscribeOn(loader.context)
                StreamHolder(stream)
            }
            // A new logger is created on every call.
            28 -> (target as AuditPixelLoggerProvider).advertKit.createAuditPixelLogger()
            else -> (target as EntryList).groupBy { it.groupKey }
        }
    }
}

// R8's wrappers read their native object as `wrapped`; the built wrappers name it by what it is.
private val TitledObject.wrapped get() = alert
private val StationObject.wrapped get() = node
private val SchemeObject.wrapped get() = resource
private val CountryGroupsObject.wrapped get() = schemeList
private val GeometryObject.wrapped get() = native
private val SummaryObject.wrapped get() = station

// R8's advert loader's `context` is the scheduler the banner manager is handed (a guess: the main
// thread's, where the map SDK's objects are made); its pixel provider's `advertKit` the ad component.
private val AdvertLoader.context get() = mainThreadScheduler
private val AuditPixelLoggerProvider.advertKit get() = advertComponent
