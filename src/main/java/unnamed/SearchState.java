package unnamed;

/** The older search screen's state as the library hands it to the screen (the screen reads no member of it). */
public final class SearchState {
}
