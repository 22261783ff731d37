package app.settings

import androidx.appcompat.widget.Toolbar
import app.mappers.UnitMapper
import app.rx.observable.ObservableStage
import app.views.ToolbarEvents
import kotlin.jvm.internal.FunctionReferenceImpl

class BackIntentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {
		val state = p1 as DefaultChooserState
		// Index 0 is handed to the toolbar delegate as its property. It must stay in step with the
		// declaration order of delegatedProperties.
		val property = DefaultChooserState.delegatedProperties[0]
		val clicks = ToolbarEvents.navigationClicks(state.toolbarDelegate.getValue(state, property) as Toolbar)
		// Each navigation click becomes a Unit event carrying no click details.
		return ObservableStage(clicks, UnitMapper.instance, 4)
	}

	companion object {
		@JvmField
		val INSTANCE = BackIntentFunction(1, QueryHost::class.java, "backIntent", "backIntent()Lio/reactivex/Observable;", 0)
	}
}
