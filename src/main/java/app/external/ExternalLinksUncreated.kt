// app.external.ExternalLinks' showSchemeStep: no screen calls it.
package app.external

import app.fragment.backstack.BackStackState as ScreenOwner
import app.scheme2.SchemeStepFunction
import app.steps.SchemeStep

/**
 * Posts an action that receives the back stack and returns a SchemeStepFunction of this step,
 * these links and that stack.
 */
internal fun ExternalLinks.showSchemeStep(schemeStep: SchemeStep) {
        post { screenOwner: ScreenOwner ->
            SchemeStepFunction(schemeStep, this, screenOwner)
        }
    }
