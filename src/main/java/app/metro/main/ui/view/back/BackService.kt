package app.metro.main.ui.view.back

/** The older version's back-press service, handed to its views. */
interface BackService
