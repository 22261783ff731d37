package search

/** The divider row of the suggest list between the open stations and the closed ones. */
object SearchSeparator
