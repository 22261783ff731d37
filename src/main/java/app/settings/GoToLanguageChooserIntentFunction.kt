/*
 * Turns the language row of a PreferencesRootViewHolder into the goToLanguageChooserIntent stream,
 * where each click, mapped by UnitMapper.instance, is one emission. The shared arity-1 INSTANCE
 * receives the holder as its only argument.
 */
package app.settings

import app.mappers.UnitMapper
import app.settings.PreferencesRootView as QueryHost
import app.settings.PreferencesRootViewHolder as DefaultChooserState
import com.jakewharton.rxbinding2.view.RxView as ViewEvents
import ru.yandex.metro.preferences.ui.root.widget.PreferenceGate
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToLanguageChooserIntentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {
		val state = p1 as DefaultChooserState
		// The language field must be a PreferenceGate; any other type throws ClassCastException
		// here, before any click is observed.
		val clicks = ViewEvents.clicks(state.language as PreferenceGate)
		return clicks.map(UnitMapper.instance)
	}

	companion object {
		@JvmField
		val INSTANCE = GoToLanguageChooserIntentFunction(1, QueryHost::class.java, "goToLanguageChooserIntent", "goToLanguageChooserIntent()Lio/reactivex/Observable;", 0)
	}
}
