// Kind 0 of app.core.ConsumerLambda: Compose's lazy list nested prefetch (a prefetch request for
// each nested item from the first visible one, read without snapshot observation), the library's
// own lambda that R8 merged into the class. Nothing in the program makes it and the library keeps
// it; its classes (D.B_2 prefetch scope, D.Q_2 request, Y.r_2 snapshot statics) are Compose's
// internals, so this stays out of the build (README, "Files out of the build").
package app.core

import D.B_2
import D.E_2
import D.Q_2

internal fun ConsumerLambda.nestedPrefetch(input: Any?): Any? {
        val scaleState = input as B_2
        val medianCut = (cachedAnnotatedString as C.z_2).b
        val platformTextStyles = Y.r_2.c()
        val compositionLocalMap = platformTextStyles?.f()
        val nonObservable = Y.r_2.d(platformTextStyles)

        // Adds one Q_2 per index from capturedInt to capturedInt + medianCut.a - 1;
        // nothing is added while viewPorts.c is null.
        try {
        for (index in 0 until medianCut.a) {
            val currentView = capturedInt + index
            val descendantFocusability = E_2.a
            val viewPorts = scaleState.b
            val recomposeScope = viewPorts.c

            if ((recomposeScope != null)) {
                scaleState.a.add(Q_2(recomposeScope, currentView, descendantFocusability, viewPorts.b))
            }
        }
        } finally {
            Y.r_2.f(platformTextStyles, nonObservable, compositionLocalMap)
        }

        return Unit
}
