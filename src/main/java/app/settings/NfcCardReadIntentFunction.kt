/*
 * Builds the nfcCardReadChangeIntent stream from a PreferencesRootViewHolder. Clicks on the
 * getNfcRead2() view pass through UnitMapper.instance and then through the holder's
 * nfcCardReaderToggled, wrapped in a FunctionAdapter. INSTANCE is the one shared arity-1 object.
 */
package app.settings

import app.mappers.UnitMapper
import app.settings.PreferencesRootView as QueryHost
import app.settings.PreferencesRootViewHolder as DefaultChooserState
import com.jakewharton.rxbinding2.view.RxView as ViewEvents
import kotlin.jvm.internal.FunctionReferenceImpl

class NfcCardReadIntentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

	/**
	 * Each click on the NFC card-read view becomes the switch's new value (nfcCardReaderToggled of
	 * the same holder).
	 */
	override fun invoke(p1: Any?): Any? {
		val state = p1 as DefaultChooserState
		val clicks = ViewEvents.clicks(state.getNfcRead2())
		val changes = clicks.map(UnitMapper.instance)
		// nfcCardReaderToggled is read from the holder once, when invoke runs, and that same
		// function then serves every later click.
		val function = FunctionAdapter(1, state.nfcCardReaderToggled)
		return changes.map(function)
	}

	companion object {
		@JvmField
		val INSTANCE = NfcCardReadIntentFunction(1, QueryHost::class.java, "nfcCardReadChangeIntent", "nfcCardReadChangeIntent()Lio/reactivex/Observable;", 0)
	}
}
