package counts

/** A name with a count, as the merged creator reads it from its tagged fields 1 and 2. */
data class NamedCount(val name: String?, val count: Int)
