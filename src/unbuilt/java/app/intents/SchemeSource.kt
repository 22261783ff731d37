package app.intents

import adapters.LambdaAdapter
import app.bundle.LambdaFunction
import app.scheme2.PreferredSchemeComponentProvider
import flow.MappedFlow

class SchemeSource(val preferredSchemeComponentProvider: PreferredSchemeComponentProvider) {

    /**
     * Each call builds a new two-stage chain. The second stage maps the first stage's output, so
     * the order matters.
     */
    fun observeSchemeState(): MappedFlow {
        val schemeState = MappedFlow(preferredSchemeComponentProvider.schemeState, LambdaAdapter(25, LambdaFunction(25)), 4)
        return MappedFlow(schemeState, LambdaAdapter(26, LambdaFunction(26)), 2)
    }
}
