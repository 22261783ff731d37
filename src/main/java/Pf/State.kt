package Pf

/** What a scheme row's progress button shows; saved with the view's state. */
enum class State {
    HIDDEN,
    LOADING,
    COMPLETE,
    FAILED,
}
