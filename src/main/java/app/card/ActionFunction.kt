package app.card

import kotlinx.serialization.json.JsonBuilder

/**
 * Kind 15 is the sign-in library's JSON settings (`data/network/core/NetworkConstants`): backend
 * answers carry more fields than its models read, so unknown keys are skipped, as its other
 * decoders do (R8-merged lambdas under one name, told apart by [kind]).
 */
class ActionFunction(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            15 -> builder.ignoreUnknownKeys = true
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
