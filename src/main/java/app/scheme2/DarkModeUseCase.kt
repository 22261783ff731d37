/*
 * Produces the scheme style stream by combining the stored dark-mode choice with the system dark
 * flag, resolving the pair to LIGHT or DARK, then switching to a style stream that is delivered on
 * the main thread.
 */
package app.scheme2

import routedetails.FunctionAdapter
import app.config.NightModeChecker
import app.tasks.DispatchCallable
import app.main.DarkModeUtils
import app.main.PreferencesProvider
import app.metro.scheme2.StyleId
import ui.darkmode.chooser.LambdaAdapter
import ui.darkmode.chooser.DarkMode as ChooserDarkMode
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers

class DarkModeUseCase(
    val preferencesProvider: PreferencesProvider,
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val systemDarkModeProvider: NightModeChecker,
) : DarkModeUtils() {
    fun observeStyle(): Observable<StyleId> {
        val darkModeSetting = preferencesProvider.observeDefaultValue()
        val systemDarkMode = this.systemDarkModeProvider
        val listener = LambdaAdapter(21, systemDarkMode)
        val changes = Observable.create(listener)
        val currentValue = DispatchCallable(4, systemDarkMode)
        val current = Observable.fromCallable(currentValue)
        // concat subscribes to the changes only after the one-shot current value completes, so the
        // system flag always starts from its present state.
        val systemDarkModes = Observable.concat<Any>(current, changes)
        // Argument order matters, because MultiHandler casts its first input to the chooser mode
        // and its second to Boolean; nothing emits until both sources have emitted.
        val combined = Observable.combineLatest(darkModeSetting, systemDarkModes, MultiHandler(this))
        val styleMapper = com.yandex.passport.internal.ui.bouncer.roundabout.Binder2(24, this)
        // switchMap drops the previous mode's style stream whenever a new mode arrives.
        val styles = combined.switchMap(FunctionAdapter(24, styleMapper) as Function<Any, Observable<StyleId>>)
        return styles.observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        @JvmStatic
        fun mapToStyle(
            darkMode: ChooserDarkMode,
            systemDark: Boolean,
        ): DarkMode = when (darkMode) {
                ChooserDarkMode.LIGHT -> DarkMode.LIGHT
                ChooserDarkMode.DARK -> DarkMode.DARK
                // AUTO follows the system flag, so AUTO with systemDark true gives DARK.
                ChooserDarkMode.AUTO -> if (systemDark) DarkMode.DARK else DarkMode.LIGHT
            }
    }
}
