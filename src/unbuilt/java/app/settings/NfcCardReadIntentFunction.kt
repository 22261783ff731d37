package app.settings

import app.mappers.UnitMapper
import app.rx.observable.ObservableStage
import app.views.ViewEvents
import kotlin.jvm.internal.FunctionReferenceImpl

class NfcCardReadIntentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

	/**
	 * Each click on the NFC card-read view becomes a ChooserStateFunction query against the same
	 * state.
	 */
	override fun invoke(p1: Any?): Any? {
		val state = p1 as DefaultChooserState
		val clicks = ViewEvents.clicks(state.nfcCardReadView())
		// Clicks are reduced to Unit, so later stages see only that a click happened.
		val changes = ObservableStage(clicks, UnitMapper.instance, 4)
		val function = QueryFunction(3, ChooserStateFunction(state, 2))
		return ObservableStage(changes, function, 4)
	}

	companion object {
		/**
		 * A single shared instance, since invoke keeps no per-call state.
		 */
		@JvmField
		val INSTANCE = NfcCardReadIntentFunction(1, QueryHost::class.java, "nfcCardReadChangeIntent", "nfcCardReadChangeIntent()Lio/reactivex/Observable;", 0)
	}
}
