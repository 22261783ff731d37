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

/**
 * Two-argument functions, the one to run being chosen by [caseIndex]. In the build: kinds 0 and 1,
 * the provider's debug JSON and auto-login methods (`provider/MethodCalls`), kind 2, the account
 * upgrader's content (`account_upgrade/PerformerHolder`: the default progress), kind 3, the chooser's back arrow
 * (`bouncer/chooser/ChooserConstants`), kind 4, the logout
 * sheet's pin (`LogoutBottomSheetComposables`), kind 5, a screen's top insets (the safe drawing area's
 * top), kind 6, the error screen's copy icon
 * (`ui/common/screen/ScreenDefaults`), 15 (a pair of positions always accepted) and 16 (lists of
 * pairs put into one map); the other kinds R8 merged here are served libraries' and the app's own
 * (README), in LambdaDispatcherMerged.kt, out.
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
        else -> throw IllegalArgumentException("LambdaDispatcher kind $caseIndex")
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
