package ratingrequest

/**
 * The rating request SwitchLambda 14 answers: the lowest app version the request stands for (the
 * scheme screen's update check compares the app's version with it, as RatingDependencies does).
 */
class RatingRequest(val minVersion: Long)
