package graphics.shape

import app.color.ColorConversionFunction
import java.util.function.DoubleUnaryOperator

/**
 * Lets a function serve as a `DoubleUnaryOperator`. It casts the function to
 * `ColorConversionFunction`, applies it to the operand and converts the `Number` result to a
 * double.
 */
class DoubleFunctionAdapter(val function: kotlin.jvm.internal.p_2, val mode: Int) : DoubleUnaryOperator {

    override fun applyAsDouble(operand: Double): Double {
        return when (this.mode) {
            0 -> ((function as ColorConversionFunction).invoke(operand) as Number).toDouble()
            else -> ((function as ColorConversionFunction).invoke(operand) as Number).toDouble()
        }
    }
}
