package app.scheme2

import routedetails.FunctionAdapter
import app.config.NightModeChecker
import app.tasks.DispatchCallable
import app.main.PreferencesProvider
import util.math.DimensionMath
import bb.H0_2
import bb.U_2
import ui.darkmode.chooser.LambdaAdapter
import ui.darkmode.chooser.DarkMode as ChooserDarkMode
import io.reactivex.Observable

class DarkModeUseCase(
    val preferencesProvider: PreferencesProvider,
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val systemDarkModeProvider: NightModeChecker,
) {
    /**
     * Pairs the saved dark mode setting with the system dark flag and maps each pair to a style.
     */
    fun observeStyle(): H0_2 {
        val darkModeSetting = preferencesProvider.observeDefaultValue()
        val systemDarkMode = this.systemDarkModeProvider
        val listener = LambdaAdapter(21, systemDarkMode)
        val changes = Observable.create(listener)
        val currentValue = DispatchCallable(4, systemDarkMode)
        val current = U_2(currentValue)
        // The system flag stream combines the value read now with later changes, so a style does
        // not wait for the first change.
        val systemDarkModes = Observable<Any?>.i(current, changes)
        // MultiHandler(this) supplies apply, which forwards to mapToStyle.
        val combined = Observable.combineLatest(darkModeSetting, systemDarkModes, MultiHandler(this))
        val styleMapper = com.yandex.passport.internal.ui.bouncer.roundabout.l_2(24, this)
        val styles = combined.w(FunctionAdapter(24, styleMapper))
        return DimensionMath.D(styles, Pa.b_2.a())
    }

    companion object {
        @JvmStatic
        fun mapToStyle(
            darkMode: ChooserDarkMode,
            systemDark: Boolean,
        ): DarkMode = when (darkMode) {
                ChooserDarkMode.LIGHT -> DarkMode.LIGHT
                ChooserDarkMode.DARK -> DarkMode.DARK
                ChooserDarkMode.AUTO -> if (systemDark) DarkMode.DARK else DarkMode.LIGHT
            }
    }
}
