package extensions

import android.app.Activity
import android.os.Bundle
import androidx.activity.SystemBarStyle
import com.yandex.passport.common.ui.UiStyle
import app.util3.createSystemBarStyle

/**
 * Written (in no file; the web-authn screen reads its properties with it): the screen's extras
 * parsed by [parse] (which reads [key] from them), or the failure of a screen opened without them.
 */
fun <T> Activity.intentExtra(key: String, parse: (Bundle) -> T): Result<T> =
    runCatching { parse(requireNotNull(intent.extras) { "no $key in the intent" }) }

/** Written (in no file): the system bars' style of a sheet in this style: the first commit's `createSystemBarStyle`. */
fun UiStyle.getThemeSheetProperties(): SystemBarStyle = createSystemBarStyle(this)
