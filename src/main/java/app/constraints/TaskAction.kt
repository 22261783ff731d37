package app.constraints

import com.yandex.passport.api.FailedWithException
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesHelperActivity

/**
 * Zero-argument action whose result is chosen by [kind]. Kinds 3-5 are the program's (nothing
 * makes them yet); 0-2 (libraries' code R8 merged in) stand in TaskActionMerged.kt, out of the
 * build.
 */
class TaskAction(private val kind: Int, private val payload: Any?) :
    () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            // The list is returned unchanged; a null payload stays null.
            3 -> return payload as List<*>?
            4 -> {
                ui.helpers.ViewHelpers.finishWithResultData(
                    payload as UserMenuActivity,
                    ui.helpers.ViewHelpers.toActivityResult(
                        FailedWithException(Throwable("Sloth returned crash"))
                    )
                )
                return kotlin.Unit
            }

            5 -> {
                (payload as ManagingPlusDevicesHelperActivity).ui.source.visibility =
                    android.view.View.VISIBLE
                return kotlin.Unit
            }
            else -> throw IllegalArgumentException("No task action of kind $kind")
        }
    }
}
