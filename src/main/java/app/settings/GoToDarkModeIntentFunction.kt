/*
 * Builds the goToDarkModeIntent stream from a PreferencesRootViewHolder: every click on the view
 * that getDarkMode2() returns passes through UnitMapper.instance. The one shared INSTANCE has
 * arity 1 and takes the holder as its single argument.
 */
package app.settings

import app.mappers.UnitMapper
import app.settings.PreferencesRootView as QueryHost
import app.settings.PreferencesRootViewHolder as DefaultChooserState
import com.jakewharton.rxbinding2.view.RxView as ViewEvents
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToDarkModeIntentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {
		val state = p1 as DefaultChooserState
		val clicks = ViewEvents.clicks(state.getDarkMode2())
		return clicks.map(UnitMapper.instance)
	}

	companion object {
		@JvmField
		val INSTANCE = GoToDarkModeIntentFunction(1, QueryHost::class.java, "goToDarkModeIntent", "goToDarkModeIntent()Lio/reactivex/Observable;", 0)
	}
}
