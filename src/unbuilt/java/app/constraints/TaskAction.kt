package app.constraints

import m4.PassportUtils
import app.types.LazyScope
import app.types.TypeParameterDescriptor
import app.types.TypeParameterPair
import com.yandex.passport.api.FailedWithException
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesHelperActivity
import kotlinx.coroutines.flow.Flow

/**
 * Zero-argument action whose result is chosen by [kind].
 */
class TaskAction(private val kind: Int, private val payload: Any?) :
    () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            // One slot per source flow, all starting null, so the array length always matches the
            // number of combined flows.
            0 -> return arrayOfNulls<ConstraintStatus?>(
                (payload as Array<Flow<*>?>).size
            )

            1 -> {
                val tp = payload as TypeParameterPair
                return PassportUtils.buildUnionType(
                    "Scope for type parameter " + tp.name.asString(),
                    (tp.parameter as TypeParameterDescriptor).upperBounds
                )
            }

            2 -> {
                val ms = payload as LazyScope
                val result = HashSet<Any?>()
                // A HashSet is used, so a descriptor found under several names, or as both
                // classifier and function, appears only once.
                for (name in ms.members.names()) {
                    result.addAll(ms.classifiers(name) as Collection<*>)
                    result.addAll(ms.functions(name) as Collection<*>)
                }
                return result
            }

            // The list is returned unchanged; a null payload stays null.
            3 -> return payload as List<*>?
            4 -> {
                ui.helpers.ViewHelpers.finishWithResultData(
                    payload as UserMenuActivity,
                    ui.helpers.ViewHelpers.toActivityResult<Unit>(
                        FailedWithException(Throwable("Sloth returned crash"))
                    )
                )
                return kotlin.Unit
            }

            else -> {
                (payload as ManagingPlusDevicesHelperActivity).ui.source.visibility =
                    android.view.View.VISIBLE
                return kotlin.Unit
            }
        }
    }
}
