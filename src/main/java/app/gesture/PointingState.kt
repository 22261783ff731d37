package app.gesture

/** The phase of a lasting gesture, from the touch's action. */
enum class PointingState { BEGAN, IN_PROGRESS, FINISHED }
