package app.intents

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager
import androidx.compose.animation.core.MutableTransitionState
import android.graphics.Bitmap
import images.ImageSource
import images.ScaledImage
import model.SchemePoint
import navigation.NavigationModel
import routing.RouteModel
import scheme.SchemeMapping
import screens.ArgumentsFragment
import notifications.NotificationIntents
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import io.reactivex.Observable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import mappers.ItemMapper
import com.yandex.passport.internal.links.LinksHandlingActivity
import java.util.UUID
import search.SearchPresenter
import ru.yandex.metro.preferences.ui.chooser.scheme.widget.ProgressView
import app.metro.scheme2.LinkId
import app.parcel.LocalizedTextHolder as LocalizedText
import app.route.duration.RouteLinkSequence2 as LinkSequence
import app.route.duration.RouteLinkVariants as RouteLinks
import ru.yandex.metro.common.domain.model.HighlightedTextByNative as HighlightedText
import ru.yandex.metro.common.domain.model.HighlightedTextRangeByNative as HighlightRange

/**
 * Supplies a value derived from [target], picked by [kind].
 */
class FeedValueSupplier(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : () -> Any? {

    /**
     * Each kind casts target to its own type, so a mismatch throws ClassCastException. A kind
     * that no branch holds is taken as the last one's.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            // The scheme's update checks (the launcher's SchemeUpdateHolder's updates), each run
            // on its network state (ItemMapper 27); a new scheme or state cancels the last check.
            0 -> {
                val schemeModel = (target as SchemePresenter).schemeModel
                val mapper = ItemMapper(27)
                val mapping = SchemeMapping(0, mapper)
                @Suppress("UNCHECKED_CAST")
                val updates = schemeModel.updates as Observable<Any>
                @Suppress("UNCHECKED_CAST")
                updates.switchMapCompletable(mapping as Function<Any, CompletableSource>)
            }
            // The search presenter's state changes (its only maker is SearchPresenter's debounce
            // source, whose first value starts the search of picked rows).
            5 -> {
                val builderModel = target as SearchPresenter
                val changes: Observable<*> = builderModel.state.hide()
                changes
            }
            // A progress view's clicks, each mapped to the view's state at that moment (what its
            // lazy clicks hold; their initialValue is the view's createClicks).
            6 -> with(ProgressView) { (target as ProgressView).createClicks() }
            // A notification's pending intent to the activity it opens (nothing makes this kind).
            3 -> {
                // Only API 31 and above add this flag; older releases pass 0. Request code 0 with
                // an equal intent returns the same PendingIntent each time.
                val flags = if (Build.VERSION.SDK_INT >= 31) 33554432 else 0
                val intents = target as NotificationIntents
                val context = intents.context
                val intent = Intent()
                intent.component = intents.component
                PendingIntent.getActivity(context, 0, intent, flags)
            }
            // The target is returned unchanged.
            13 -> target
            // The ranges of a native highlighted text, each as one range model, in the same order.
            10 -> {
                val highlights = (target as HighlightedText).nativeText.highlights
                // Each source range becomes one HighlightRange, in the same order.
                highlights.map { range -> HighlightRange(range) }
            }
            11 -> {
                val text = target as LocalizedText
                val map = text.localizedString.map
                // The localized collection is returned straight from invoke. The non-localized
                // value is used only if map, values or the collection is null, and an empty list
                // only if that value is also null.
                if (map != null) {
                    val values = map.values
                    if (values != null) {
                        val collection = values.values
                        if (collection != null) {
                            return collection.toList()
                        }
                    }
                }
                val nonlocalizedValue = text.localizedString.nonlocalizedValue
                if (nonlocalizedValue != null) listOf(nonlocalizedValue) else emptyList()
            }
            14 -> {
                val variants = (target as RouteLinks).variants.variants
                variants.map { sequence ->
                    val linkIds = sequence.linkIds
                    // Each variant maps to one LinkSequence, with its ids in their original order.
                    LinkSequence(ArrayList(linkIds.map { linkId -> LinkId(linkId) }))
                }
            }
            // A navigation model's first event, or an empty list when its events end without one
            // (R8's sb.v_2.b is the empty list; its operator u, defaultIfEmpty, a guess).
            4 -> {
                val events: Observable<Any?> = (target as NavigationModel).events
                events.take(1).defaultIfEmpty(emptyList<Any?>())
            }
            // An image source's image, none when it has none (R8's K2.x_2.K).
            7 -> K2.x_2.K((target as ImageSource).load())
            // The image at its scale.
            8 -> {
                val scaledImage = target as ScaledImage
                val image: Bitmap = scaledImage.provider.image
                Bitmap.createScaledBitmap(image, (image.width * scaledImage.scale).toInt(), (image.height * scaledImage.scale).toInt(), true)
            }
            // The route model's selected route, without repeats (R8's V7.a_2 3 is Observable.defer).
            9 -> {
                val repository = (target as RouteModel).repository
                val mapping = SchemeMapping(11, repository)
                val source = Observable.defer(mapping)
                source.distinctUntilChanged()
            }
            12 -> {
                // Midpoint between the two tracked points.
                val gesture = target as m4.i_2
                val firstX = gesture.v().P()
                // For example, P() of 6 and 2 gives x = 4.0, and X() of 8 and 4 gives y = 6.0.
                val x = (gesture.u().P() + firstX) / 2.0f
                val firstY = gesture.v().X()
                val y = (gesture.u().X() + firstY) / 2.0f
                SchemePoint(x, y)
            }
            15 -> {
                val fragment = target as ArgumentsFragment
                fragment.screenArgs.payload
            }
            // The sign-in library's auto-login retry screen cancelled (R8 merged its lambda here).
            27 -> {
                val activity: Activity = target as AutoLoginRetryActivity
                // Result code 0 is Activity.RESULT_CANCELED. It is set before finish() so the
                // caller receives it.
                activity.setResult(0)
                activity.finish()
                null
            }
            // An animation's visible state hidden (R8's `x.C_2` is animation-core's MutableTransitionState,
            // its `c` the target state: a guess).
            16 -> {
                (target as MutableTransitionState<Boolean>).targetState = false
                Unit
            }
            // The app's signature as the sign-in library sees it (R8's `internal.f_2` is UiLanguageProvider, its `a`
            // the application context; `v5.a_2.q0`: the project holds none of the library's certificates, so "unknown").
            17 -> {
                val helper = target as com.yandex.passport.internal.UiLanguageProvider
                val packageManager = helper.applicationContext.packageManager
                val packageName = helper.applicationContext.packageName
                val signature = v5.a_2.q0(packageManager, packageName)
                // d() is checked before c(), so "production" wins when both are true. If neither
                // is true, the result is "unknown".
                if (signature.d()) "production" else if (signature.c()) "development" else "unknown"
            }
            18 -> {
                // R8's `common.f_2` taken as the sign-in library's DeviceInfoProvider (its context; a guess).
                val systemService = (target as com.yandex.passport.internal.common.DeviceInfoProvider).context.getSystemService("phone")
                // The safe cast yields null when the service is missing or is not a
                // TelephonyManager.
                systemService as? TelephonyManager
            }
            // Mode 0 is Context.MODE_PRIVATE. R8's `config.i_2` taken as EbsConfigStorage, its context its preferences provider's (a guess).
            19 -> (target as com.yandex.passport.internal.config.EbsConfigStorage).prefsProvider.context.getSharedPreferences("ebs_config_pref", 0)
            // The ui language, once (R8's `report.d_2` is CommonParamsProvider, its `a.c` the UiLanguageProvider's lazy).
            24 -> (target as com.yandex.passport.internal.report.CommonParamsProvider).uiLanguageProvider.languageLazy.value as String
            // The links activity's value that its flag picks (R8's `n_2.Z` is a written flag; a guess).
            23 -> {
                val activity = target as LinksHandlingActivity
                val flags = activity.q
                // Falls back to k_2 when q is null or the flag is false.
                if (flags != null && flags[com.yandex.passport.internal.flags.Flags.LINKS_HANDLING]) activity.l else activity.k_2
            }
            // The ESIA binding's inputs but its environment (R8's `esia.z_2` taken as EsiaBindDependencies; a guess).
            26 -> {
                val esia = target as com.yandex.passport.internal.social.esia.EsiaBindDependencies
                val b = esia.getAuthorizationUrlUseCase
                val e = esia.esiaBindingReporter
                val f = esia.esiaReturnUrlProvider
                val c = esia.languageProvider
                val d = esia.socialismUrlProvider
                // Arguments are passed in b, c, d, e, f order, whatever order they were read in.
                com.yandex.passport.internal.social.esia.q_2(b, c, d, e, f)
            }
            // The bouncer's challenge holder: the Compose challenge where a flag asks for it, else the graph's
            // default (R8's `bouncer.l_2` is BouncerRenderer's graph form; its flag `n_2.R` written, a guess).
            28 -> {
                val bouncer = target as com.yandex.passport.internal.ui.bouncer.BouncerRenderer
                val parts = bouncer.challengeParts!!
                val result: Any = if (parts.p[com.yandex.passport.internal.flags.Flags.CHALLENGE_VIEW_HOLDER]) {
                    val activity = bouncer.activity
                    val properties = parts.q
                    com.yandex.passport.internal.ui.bouncer.challenge.f_2(activity, properties)
                } else {
                    // A null from get() throws NullPointerException here.
                    parts.k.get()!!
                }
                // Both branches must produce a p8.g_2, or this cast throws.
                result as p8.g_2
            }
            // Kinds 1, 2, 20-22 and 25 stand in FeedValueSupplierUncreated.kt, out of the build. The last: a bouncer value
            // with a fresh id in a Compose state (R8's `O.d_2.J`, `O.S_2.g`
            // taken as mutableStateOf with the structural policy; a guess).
            else -> {
                val value = (target as com.yandex.passport.internal.ui.bouncer.model.t0_2).b.a.b.b
                // Each call makes a new random id, so two calls never share one.
                val id = UUID.randomUUID().toString()
                androidx.compose.runtime.mutableStateOf(com.yandex.passport.internal.ui.bouncer.D_2(value, id), androidx.compose.runtime.structuralEqualityPolicy())
            }
        }
    }
}
