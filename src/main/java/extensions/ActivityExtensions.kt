package extensions

import android.app.Activity
import android.os.Bundle
import androidx.activity.SystemBarStyle
import com.yandex.passport.common.ui.UiStyle
import app.util3.createSystemBarStyle

/**
 * The screen's extras parsed by [parse] (which reads [key] from them), or the failure of a screen
 * opened without them (the web-authn screen reads its properties with it).
 */
fun <T> Activity.intentExtra(key: String, parse: (Bundle) -> T): Result<T> =
    runCatching { parse(requireNotNull(intent.extras) { "no $key in the intent" }) }

/** The system bars' style of a sheet in this style: the library's `createSystemBarStyle`. */
fun UiStyle.getThemeSheetProperties(): SystemBarStyle = createSystemBarStyle(this)
