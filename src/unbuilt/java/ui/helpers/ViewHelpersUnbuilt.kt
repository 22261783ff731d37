// Members of ui.helpers.ViewHelpers that R8 merged in from the sign-in library (its bouncer and
// sloth screens, and its activity results; the logout sheet's scroll state and modifier are back in
// ViewHelpers): their callers are out of the build, and they read the first commit's api outcomes,
// themes and account types, whose written counterparts (PassportTheme, PassportAccountType,
// SlothDataEnum) have other constants; toCommonProperties and createSlothDependencies stand
// rebuilt in ViewHelpers. They wait here, out of the build (README, "Files out of the build").
package ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import bundles.ContextUtils
import app.parcel.reader.Utils
import com.yandex.passport.api.A0_2
import com.yandex.passport.api.s0_2
import com.yandex.passport.api.w0
import com.yandex.passport.api.x0_2
import com.yandex.passport.api.y0_2
import com.yandex.passport.api.z0_2
import com.yandex.passport.internal.analytics.P_2
import com.yandex.passport.internal.properties.H_2
import com.yandex.passport.sloth.command.data.b0_2
import com.yandex.passport.sloth.data.o_2
import app.utils.CommonUtils
import flows.RouterFlow
import inspection.InspectorDefaults
import java.util.EnumSet
import kotlinx.coroutines.launch
import modifiers.ModifierChain
import modifiers.ModifierResolver
import results.ActivityResult
import saveable.AccountItemViews
import scroll.ScrollPosition
import support.ProgressComposables

/**
 * Converts an [A0_2] into an [ActivityResult] based on the specific type of outcome.
 */
fun ViewHelpers.toActivityResult(outcome: A0_2): ActivityResult = when (outcome) {
    is z0_2 -> CommonUtils.resultWithData(
        42,
        ContextUtils.bundleOf(
            arrayOf(
                ("url" to outcome.a), ("purpose" to outcome.b)
            )
        )
    )
    
    is y0_2 -> CommonUtils.resultWithData(
        -1,
        ContextUtils.bundleOf(
            arrayOf(
                ("item" to outcome.a), ("params" to outcome.b)
            )
        )
    )
    
    // Result codes -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. `w0.a` is matched by
    // equality, not by type.
    w0.a -> CommonUtils.resultOf(0)
    is x0_2 -> CommonUtils.resultWithData(13, ContextUtils.bundleOf(arrayOf("exception" to outcome.a)))
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Converts an [H_2] to common properties; missing flags become false.
 */
fun ViewHelpers.toCommonProperties(properties: H_2?, enabled: Boolean): com.yandex.passport.common.properties.a_2 =
    com.yandex.passport.common.properties.a_2(
        properties?.e ?: false,
        properties?.f,
        properties?.g ?: false,
        enabled
    )

/**
 * Converts a [com.yandex.passport.api.l_2] to a [b0_2].
 */
fun ViewHelpers.toAccountType(accountType: com.yandex.passport.api.l_2): b0_2 = when (accountType.ordinal) {
    0 -> b0_2.PORTAL
    1 -> b0_2.LITE
    2 -> b0_2.SOCIAL
    3 -> b0_2.PDD
    4 -> b0_2.PHONISH
    5 -> b0_2.MAILISH
    6 -> b0_2.MUSIC_PHONISH
    7 -> b0_2.CHILDISH
    8 -> b0_2.UNDEFINED
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Converts an [s0_2] to an [o_2].
 *
 * @param theme The input value to be converted.
 * @return The corresponding [o_2] value.
 * @throws Failure If no matching [o_2] is found.
 */
fun ViewHelpers.toSlothTheme(theme: s0_2): o_2 = when (theme.ordinal) {
    // Ordinals 0 and 2 both map to LIGHT.
    0 -> o_2.LIGHT
    1 -> o_2.DARK
    2 -> o_2.LIGHT
    3 -> o_2.FOLLOW_SYSTEM
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Creates sloth dependencies from the given properties and login properties.
 */
fun ViewHelpers.createSlothDependencies(
    properties: com.yandex.passport.internal.properties.s_2,
    loginProperties: com.yandex.passport.internal.properties.j_2,
): com.yandex.passport.sloth.dependencies.f_2 {
    return com.yandex.passport.sloth.dependencies.f_2(
        loginProperties.s ?: "null",
        loginProperties.q.f,
        loginProperties.q.b,
        false,
        loginProperties.x,
        toSlothTheme(loginProperties.f),
        loginProperties.e.h().map { toAccountType(it) }
            .toCollection(EnumSet.noneOf(b0_2::class.java)),
        loginProperties.B, loginProperties.A,
    )
}
