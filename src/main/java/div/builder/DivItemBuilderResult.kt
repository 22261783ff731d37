/*
 * Pairs a div with the context that resolves its expressions.
 */
package div.builder

import div.expression.EvaluationContext
import div.model.SlothUiWish

data class DivItemBuilderResult(
    val div: SlothUiWish,
    val expressionResolver: EvaluationContext,
)
