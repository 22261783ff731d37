package app.tasks

import adapters.FunctionAdapter
import app.bindings.MappedFlow
import rxstreams.EventStream
import viewevents.ButtonClickObservable
import viewlambdas.ViewLambda

object SubtractFromSchemeFocusRectIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val actions = view as PromoDetailsActions
        // Starts from a single Unit and is bounded by the view's detach events.
        val events = ButtonClickObservable.untilEvent(EventStream.of(Unit), actions.detachEvents)
        val focusRectMapper = ViewLambda(3, actions)
        val mapper = FunctionAdapter(focusRectMapper, 20)
        // Each event is mapped through a ViewLambda that holds these actions.
        return MappedFlow(events, mapper, 4)
    }
}
