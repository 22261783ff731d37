package app.tasks

import adapters.FunctionAdapter
import app.bindings.FilteredSource
import app.bindings.MappedFlow
import app.functional.StreamDefaults
import statelambdas.StateLambda

object CollapseIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val states = (view as PromoDetailsActions).bottomSheet.states
        val identity = StreamDefaults.IDENTITY
        val mappedFlow = MappedFlow(states, identity, 0)
        val collapsedCheck = StateLambda(12)
        val filter = FunctionAdapter(collapsedCheck, 21)
        // The filter runs before the mapper, so only bottom sheet states that pass StateLambda(12)
        // become events.
        val filteredSource = FilteredSource(mappedFlow, filter, 0)
        val toEvent = StateLambda(13)
        val mapper = FunctionAdapter(toEvent, 22)
        return MappedFlow(filteredSource, mapper, 4)
    }
}
