package app.sheet

/** An event of the bottom sheet that its presenter takes in (SchemeWindowActionAdapter hands it on through card/EventAction). */
interface SheetEvent
