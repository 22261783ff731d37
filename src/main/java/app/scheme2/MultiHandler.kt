package app.scheme2

import ui.darkmode.chooser.DarkMode as ChooserDarkMode
import io.reactivex.functions.BiFunction

/**
 * Pairs the chooser's dark mode with the system dark flag (DarkModeUseCase's combineLatest). Its
 * library callbacks stand in MultiHandlerMerged.kt.
 */
class MultiHandler : BiFunction<Any, Any, Any> {
    var delegate:Any? = null

    constructor(delegate:Any?) {
        this.delegate = delegate
    }

    /**
     * Argument order is fixed: the chooser mode first, then the system dark flag.
     */
    override fun apply(mode: Any, systemDark: Any): Any {val booleanValue = systemDark as Boolean
    val darkMode = mode as ChooserDarkMode
    return DarkModeUseCase.mapToStyle(darkMode, booleanValue)
}
}
