package alert

/** An event's source that has a page: the row's tap opens [url]. */
class Link(val url: String)
