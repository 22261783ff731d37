package app.gesture

/**
 * What the scheme view is asked to show: a scheme ([RenderScheme]), a route on it ([RenderRoute]),
 * or no route ([ClearAction]); the view turns each into its task (toManagerAction).
 */
sealed interface SchemeAction

/** Takes the route off the scheme. */
object ClearAction : SchemeAction
