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
 * The rest of [WebcardSupplier]'s kinds, out of the build (the library's own kinds 0-10, 21 and 22 are in the class).
 * Other libraries' code, second copies of served or stood-in libraries: 12, 13, 15 and 23 (kotlinx.serialization's
 * polymorphic, sealed, descriptor and Unit serializers), 14 (the Kotlin runtime's reflection), 24 (androidx.sqlite /
 * Room's in-memory connection), 26 (the layout DSL's view, stood in by stubs/A0). The program's code, which the
 * sign-in library's part does not own and which nothing makes: 11 and 16-20 (the metro scheme's object wrappers),
 * 25, 27 and 28 (the advert loaders), the last (an entry list's grouping).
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
