/*
 * Chooses the service style that matches the current scheme style. ValueHolder wraps the dark-mode
 * style stream, and resolveStyle looks its current value up in the given map.
 */
package app.scheme2

import app.log.Logger2
import app.metro.scheme2.ServiceStyleWrapper
import app.metro.scheme2.StyleId
import app.value.ValueHolder

class ServiceStyleResolver(
    darkModeUseCase: DarkModeUseCase,
) {
    val styleState = ValueHolder(darkModeUseCase.observeStyle())

    fun Map<StyleId, ServiceStyleWrapper>.resolveStyle(): ServiceStyleWrapper? {
        val style = styleState.current() as StyleId
        return this[style]
            ?: try {
                // A missing key is thrown and caught at once so Logger2 receives it as a
                // Throwable, while the caller gets null instead of an exception.
                throw IllegalArgumentException(
                    "There is no service style for scheme style $style",
                )
            } catch (t: Throwable) {
                Logger2.logThrowable(t)
                null
            }
    }
}
