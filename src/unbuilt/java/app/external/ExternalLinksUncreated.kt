// app.external.ExternalLinks' showSchemeStep: no screen calls it, and the scheme step it takes
// (app.steps.SchemeStep) and the function it posts are in no file of the tree. It stays out of the
// build (README, "Files out of the build").
package app.external

import app.fragment.backstack.BackStackState as ScreenOwner
import app.scheme2.SchemeStepFunction
import app.steps.SchemeStep

internal fun ExternalLinks.showSchemeStep(schemeStep: SchemeStep) {
        post { screenOwner: ScreenOwner ->
            SchemeStepFunction(schemeStep, this, screenOwner)
        }
    }
