package com.yandex.passport.internal.methods.performer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.progress.DefaultProgressConfig
import progressui.ProgressComposables
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.yandex.passport.R
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.methods.GetDebugJsonMethod
import com.yandex.passport.internal.methods.IsAutoLoginDisabledMethod
import com.yandex.passport.internal.provider.ProviderComponents
import com.yandex.passport.legacy.LegacyLogger as Logger
import org.json.JSONException
import app.about.AboutViewState
import focus.FocusRectSubtrahend
import app.route.duration.RouteWithAlternatives
import app.scheme5.SchemeViewState
import app.parcel.states.Accent
import app.parcel.states.PickState
import app.parcel.states.Selection2
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.NearestStationHandle
import app.metro.scheme2.ServiceStationIds
import com.gojuno.koptional.Optional

/**
 * Two-argument functions, the one to run being chosen by [caseIndex]. In the build: kinds 0 and 1,
 * the provider's debug JSON and auto-login methods (`provider/MethodCalls`), kind 2, the account
 * upgrader's content (`account_upgrade/PerformerHolder`: the default progress), kind 3, the chooser's back arrow
 * (`bouncer/chooser/ChooserConstants`), kind 4, the logout
 * sheet's pin (`LogoutBottomSheetComposables`), kind 5, a screen's top insets (the safe drawing area's
 * top), kind 6, the error screen's copy icon
 * (`ui/common/screen/ScreenDefaults`), 12 (the about screen's clipboard message cleared, two seconds
 * on: `app/about/AboutActionMapper` 3), 15 (a pair of positions always accepted), 16 (lists of
 * pairs put into one map), and 17-25 and the rest (26 on) the scheme screen's view state updates
 * (`app/scheme5/SchemePresenter.bind`'s reducers: camera target, route, loading, ad placemarks,
 * selection, scheme, pick, user location, accent, focus rects). Kinds 7-11, 13 and 14, the
 * Kotlin runtime's and kotlinx's (README), are in LambdaDispatcherMerged.kt, out; here they would
 * fall through to the focus rects and throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal class LambdaDispatcher(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each case casts its arguments, so passing the wrong types for a case throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val components = p1 as ProviderComponents
            p2 as GetDebugJsonMethod
            try {
                components.debugJsonBuilder.build()
            } catch (e: JSONException) {
                Logger.d("getDebugJSon()", e)
                throw ApiFailureException(e)
            }
        }
        1 -> {
            val components = p1 as ProviderComponents
            p2 as IsAutoLoginDisabledMethod
            components.preferenceStorage.autoLoginDisabled
        }
        2 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else (upgraderProgress as (Composer, Int) -> Unit)(composer, 0)
            Unit
        }
        3 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else (backArrowIcon as (Composer, Int) -> Unit)(composer, 0)
            Unit
        }
        4 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The pin's drawable, tinted black at 45% over its own shape (source-in; R8's painter,
                // colour and image calls are Compose's, written in [bottomSheetPin]).
                (bottomSheetPin as (Composer, Int) -> Unit)(composer, 0)
            }
            Unit
        }
        5 -> {
            val composer = p1 as Composer
            // The safe drawing area's insets, their top side only (R8's insets holder and limit are
            // foundation-layout's).
            (topSafeDrawingInsets as (Composer, Int) -> WindowInsets)(composer, p2 as Int)
        }
        6 -> {
            val composer = p1 as Composer
            if (((p2 as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The copy icon in the content's colour (R8's icon, painter and colour calls are
                // material3's, written in [errorSlabCopyIcon]; the colour's local a guess).
                (errorSlabCopyIcon as (Composer, Int) -> Unit)(composer, 0)
            }
            Unit
        }
        12 -> {
            val previous = p1 as AboutViewState
            // The Long argument is ignored; the clipboard message flag is always cleared.
            p2 as Long?
            previous.withClipboardMessage(false)
        }
        15 -> {
            p1 as Int
            p2 as Int
            // Both arguments are only type-checked; the result is always true.
            true
        }
        16 -> {
            val map = p1 as MutableMap<Any?, Any?>
            val next = p2 as List<Pair<Any?, Any?>>
            // Mutates and returns the same map; later pairs overwrite earlier ones with the same
            // key.
            map.putAll(next)
            map
        }
        17 -> {
            val previous = p1 as SchemeViewState
            val drawCameraTarget = p2 as Boolean
            previous.copy(drawCameraTarget = drawCameraTarget)
        }
        18 -> {
            val previous = p1 as SchemeViewState
            val route = p2 as Optional<*>
            // A null payload clears the route.
            previous.copy(route = (route.toNullable() as RouteWithAlternatives?)?.route)
        }
        19 -> {
            val previous = p1 as SchemeViewState
            val isLoading = p2 as Boolean
            previous.copy(isLoading = isLoading)
        }
        20 -> {
            val previous = p1 as SchemeViewState
            val placemarkModels = p2 as List<Nothing>
            previous.copy(adAdPlacemarkModels = placemarkModels)
        }
        21 -> {
            val previous = p1 as SchemeViewState
            val stationSelection = p2 as Selection2?
            previous.copy(stationSelection = stationSelection!!)
        }
        22 -> {
            val previous = p1 as SchemeViewState
            val preferredScheme = p2 as AttributedScheme?
            previous.copy(preferredScheme = preferredScheme, route = null)
        }
        23 -> {
            val previous = p1 as SchemeViewState
            val pickState = p2 as PickState?
            previous.copy(pickedStation = pickState!!)
        }
        24 -> {
            val previous = p1 as SchemeViewState
            val handle = p2 as Optional<*>
            previous.copy(
                userLocation = (handle.toNullable() as NearestStationHandle?)?.displayItem?.station?.let(ServiceStationIds::getId)
            )
        }
        25 -> {
            val previous = p1 as SchemeViewState
            val accent = p2 as Accent
            previous.copy(accent = accent)
        }
        else -> {
            // Every index other than 0 to 25, including negatives, lands here.
            val previous = p1 as SchemeViewState
            val focusRectSubtrahends = p2 as List<FocusRectSubtrahend>
            previous.copy(focusRectSubtrahends = focusRectSubtrahends.map {
                it.rect
            })
        }
    }
}

private val bottomSheetPin: @Composable () -> Unit = {
    val painter = painterResource(R.drawable.passport_bottomsheet_pin)
    val color = Color.Black.copy(alpha = 0.45f)
    Image(painter, null, colorFilter = ColorFilter.tint(color, BlendMode.SrcIn))
}

private val backArrowIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.passport_ic_arrow_back), stringResource(R.string.passport_common_back_button_content_description), tint = LocalContentColor.current)
}

private val errorSlabCopyIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.passport_error_slab_copy), null, tint = LocalContentColor.current)
}

private val upgraderProgress: @Composable () -> Unit = {
    ProgressComposables.ProgressStyle(Modifier, DefaultProgressConfig(), false)
}

private val topSafeDrawingInsets: @Composable () -> WindowInsets = {
    WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
}
