package app.showcase

/** The showcase's section that its card shows (LambdaDispatcher 8 puts it on the showcase state). */
data class ShowcaseSection(val id: String)
