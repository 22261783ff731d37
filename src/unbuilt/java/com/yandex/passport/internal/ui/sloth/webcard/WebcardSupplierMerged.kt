package com.yandex.passport.internal.ui.sloth.webcard

import A0.O0_2
import advert.AdvertLoader
import advert.AuditPixelLoggerProvider
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import appinfo.AppVersionProvider
import bundles.BundleUtils
import callbacks.CallbackGroup
import com.yandex.passport.R
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.core.accounts.SlothComponentArgs
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.social.VkNativeSocialAuthActivity
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentSlothPresenter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.social.SocialAuthFragment
import com.yandex.passport.internal.ui.social.SocialNativeAuthFragment
import com.yandex.passport.internal.ui.social.factory.SocialAuthFactory
import com.yandex.passport.internal.usecase.EbsInitializationUseCase
import com.yandex.passport.internal.usecase.vpn.VpnLaunchBlock
import com.yandex.passport.internal.usecase.vpn.VpnUseCase
import com.yandex.passport.internal.util.BundleClassLoader
import com.yandex.passport.internal.widget.ErrorView
import com.yandex.passport.sloth.command.ConnectionFactory
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.SlothUi
import com.yandex.passport.sloth.ui.SlothUiAction
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.webview.WebViewNavigation
import components.CallbackSource
import components.ErrorViewsLayout
import components.StreamHolder
import groups.EntryList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import metro.CountryGroupObject
import metro.CountryGroupsObject
import metro.GeometryObject
import metro.SchemeKey
import metro.SchemeObject
import metro.StationObject
import metro.SummaryObject
import operators.StreamOperators
import app.flow3.PendingCall
import titles.TitledObject
import app.dispatch8.ComponentBuilder
import v5.BundleParcelables
import wrappers.BoundingBox
import wrappers.Coordinate
import wrappers.LocalizedText
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext

/**
 * The rest of [WebcardSupplier]'s kinds, out of the build (the library's own kinds 0, 3-5, 7-10, 21 and 22 are in the class).
 * Other libraries' code, second copies of served or stood-in libraries: 12, 13, 15 and 23 (kotlinx.serialization's
 * polymorphic, sealed, descriptor and Unit serializers), 14 (the Kotlin runtime's reflection), 24 (androidx.sqlite /
 * Room's in-memory connection), 26 (the layout DSL's view, stood in by stubs/A0). The program's code, which the
 * sign-in library's part does not own and which nothing makes: 11 and 16-20 (the metro scheme's object wrappers),
 * 25, 27 and 28 (the advert loaders), the last (an entry list's grouping). The sign-in screens' kinds 1 and 2 (the
 * social sign-in fragments' factories) and 6 (the error views' layout) need the social fragments, their factory and
 * the error views, which no file holds and nothing makes: written by no part yet (README).
 */
private class WebcardSupplierMerged(val kind: Int, val target: Any?) : () -> Any? {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        // Any kind not listed, including negatives, falls through to the last branch, which
        // expects an EntryList.
        return when (kind) {
            0 -> {
                val builder = ComponentBuilder(25)
                val owner = target as WebcardDependencies
                builder.slothDependencies =
                    owner.dependenciesFactory.create(owner.wishConsumer, owner.slothUiSettings)
                builder.build().webCardComponent()
            }
            1 -> {
                val fragment = target as SocialAuthFragment
                // Missing fragment arguments fail fast rather than building an auth flow with
                // defaults.
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Internal error: arguments can't be null")
                val loginProperties = BundleUtils.getParcelable(
                    arguments, BundleClassLoader::class.java, "passport-login-properties"
                ) as LoginProperties?
                    ?: throw IllegalStateException(
                        BundleUtils.prefixWithClassName(LoginProperties::class.java, "Bundle has no ")
                    )
                val useNative = arguments.getBoolean("use-native")
                // API 33 and later pass the expected class to BundleParcelables; older releases
                // use the untyped getParcelable.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    BundleParcelables.get(arguments, MasterAccount::class.java, "master-account") as Parcelable?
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
                        BundleParcelables.get(accountBundle, MasterAccount::class.java, "master-account") as Parcelable?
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
                    BundleParcelables.get(arguments, AuthTrack::class.java, "track") as Parcelable?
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
                val lowestBottom = sb.o_2.M0(bottoms) as Float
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
            7 -> {
                val args = target as SlothComponentArgs
                ChangeCurrentSlothPresenter(
                    args.slothUi as SlothUi,
                    args.slothUiController as SlothUiController,
                    args.slothDependencies as SlothDependencies,
                )
            }
            11 -> LocalizedText((target as TitledObject).wrapped.title)
            12 -> {
                val serializer = target as PolymorphicSerializer<*>
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = app.scheme2.N_2(2, serializer),
                ).withContext(serializer.baseClass)
            }
            13 -> buildSerialDescriptor(
                "ru.talnetro.certificatetransparency.internal.loglist.model.v2.State",
                PolymorphicKind.SEALED,
                builder = jd.e_2(target as SealedClassSerializer<*>, 0),
            )
            14 -> ((target as ArrayList<*>)[0] as Mb.y_2).f()
            15 -> {
                val descriptor = target as ld.h_2
                nd.b0_2.f(descriptor, descriptor.k)
            }
            // A station without coordinates yields null, not a Coordinate.
            16 -> (target as StationObject).wrapped.coord?.let { Coordinate(it) }
            17 -> (target as SchemeObject).wrapped.id
            18 -> (target as CountryGroupsObject).wrapped.items.map { CountryGroupObject(it) }
            19 -> BoundingBox((target as GeometryObject).wrapped.bbox)
            20 -> SchemeKey((target as SummaryObject).wrapped.id)
            23 -> buildSerialDescriptor(
                "kotlin.Unit",
                StructureKind.OBJECT,
                builder = app.scheme2.N_2(9, target as ce.a_2),
            )
            24 -> (target as ConnectionFactory).open(":memory:")
            25 -> {
                val call = target as PendingCall
                call.resolver.resolve(call.argument)
            }
            26 -> (target as O0_2).L0().e() as View
            27 -> {
                val loader = target as AdvertLoader
                val callback = CallbackGroup(23, loader)
                val stream = StreamOperators.runOn(CallbackSource(callback, 1), loader.context)
                StreamHolder(stream)
            }
            // A new logger is created on every call.
            28 -> (target as AuditPixelLoggerProvider).advertKit.createAuditPixelLogger()
            else -> (target as EntryList).groupBy { it.groupKey }
        }
    }
}
