package app.panel

/** An event of the panel that its presenter takes in (SchemeWindowActionAdapter hands it on through card/EventAction). */
interface PanelEvent
