package delegate

/** Stand-in for the slab library's start context (served by no registry): where a piece was started from. */
open class ItemContext
