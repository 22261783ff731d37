package app.details

import android.view.View

/**
 * The details screen as its users read it: the navigation pushes it by name with its arguments
 * (SchemeStepFunction 24), and LambdaDispatcher 3 follows its content view's layout changes.
 */
class DetailsScreen(val content: View)
