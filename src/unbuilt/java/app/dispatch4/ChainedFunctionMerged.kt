// Kind 5 of app.dispatch4.ChainedFunction: the sign-in library's account chooser (an item, C_2,
// passed on wrapped as its selection, E_2). Those classes of the library are not here, so this
// stays out of the build (README, "Files out of the build") until they are.
package app.dispatch4

import com.yandex.passport.internal.ui.bouncer.chooser.C_2
import com.yandex.passport.internal.ui.bouncer.chooser.E_2

internal fun ChainedFunction.chooserSelection(value: Any): Any? {
    val item = value as C_2
    val selected = E_2(item)
    // The result is discarded; Unit is returned whatever the function does.
    function.invoke(selected)
    return Unit
}
