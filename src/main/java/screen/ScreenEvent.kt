package screen

/** An event of a screen, handed on to its tracker (`app.reactive.MultiCaseFunction` kinds 9 and 10 read it). */
interface ScreenEvent
