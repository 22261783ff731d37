package screen

/** Written (no file holds it; `app.reactive.MultiCaseFunction` kinds 9 and 10 read it): an event of a screen, handed on to its tracker. */
interface ScreenEvent
