package app.bindings

/**
 * The route details card's intents. The presenter takes each one through a function reference
 * (CardPositionsReference, StationInfoIntentRef, ...) that reads it from the card's view
 * ([RouteDetailsView]).
 */
interface RouteIntents
