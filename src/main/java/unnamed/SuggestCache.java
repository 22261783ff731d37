package unnamed;

/** The older search's cache of suggests, held by the library's components (the screen reads no member of it). */
public final class SuggestCache {
}
