package app.constraints

import com.yandex.passport.api.FailedWithException
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity

/**
 * Zero-argument action whose result is chosen by [kind]. Kinds 3 and 4 are the program's (nothing
 * makes them yet); 0-2 (libraries' code R8 merged in) and 5 stand in TaskActionMerged.kt, out of
 * the build.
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

            else -> throw IllegalArgumentException("No task action of kind $kind")
        }
    }
}
