package app.settings

import app.mappers.UnitMapper
import app.rx.observable.ObservableStage
import app.views.ViewEvents
import ru.yandex.metro.preferences.ui.root.widget.PreferenceGate
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSchemeChooserIntentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {
		val state = p1 as DefaultChooserState
		// Index 1 is handed to the scheme gate delegate as its property. It must stay in step with
		// the declaration order of delegatedProperties.
		val property = DefaultChooserState.delegatedProperties[1]
		val clicks = ViewEvents.clicks(state.schemeGateDelegate.getValue(state, property) as PreferenceGate)
		// Each click on the scheme gate becomes a Unit event.
		return ObservableStage(clicks, UnitMapper.instance, 4)
	}

	companion object {
		@JvmField
		val INSTANCE = GoToSchemeChooserIntentFunction(1, QueryHost::class.java, "goToSchemeChooserIntent", "goToSchemeChooserIntent()Lio/reactivex/Observable;", 0)
	}
}
