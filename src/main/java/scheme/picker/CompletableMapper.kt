package scheme.picker

/** Where the scheme picker leads; the launcher's navigator (`ExternalLinks`) is one. */
interface CompletableMapper {
    /** Leaves the picker for the screen below it. */
    fun goBack()
}
