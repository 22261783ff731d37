/*
 * Builds the back intent for PreferencesRootView from a PreferencesRootViewHolder: the holder's
 * toolbar navigation clicks, each mapped through UnitMapper.instance. The shared INSTANCE has
 * arity 1 and takes the holder as its only argument.
 */
package app.settings

import androidx.appcompat.widget.Toolbar
import app.mappers.UnitMapper
import app.settings.PreferencesRootView as QueryHost
import app.settings.PreferencesRootViewHolder as DefaultChooserState
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import kotlin.jvm.internal.FunctionReferenceImpl

class BackIntentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {
		val state = p1 as DefaultChooserState
		// The toolbar field is cast to Toolbar before binding, so any other view type throws
		// ClassCastException when invoke runs.
		val clicks = (state.toolbar as Toolbar).navigationClicks()
		return clicks.map(UnitMapper.instance)
	}

	companion object {
		@JvmField
		val INSTANCE = BackIntentFunction(1, QueryHost::class.java, "backIntent", "backIntent()Lio/reactivex/Observable;", 0)
	}
}
