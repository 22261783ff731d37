package app.card

/** An event of the card that its presenter takes in (SchemeWindowActionAdapter hands it on through card/EventAction). */
interface CardEvent
