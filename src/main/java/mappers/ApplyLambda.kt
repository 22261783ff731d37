package mappers

import java.util.concurrent.Callable

/**
 * R8-merged lambda over a value and a text. As SwitchLambda 28 makes it (the ad debug flow): the
 * flow's chosen point with the page id read for the placement, the pair its single yields.
 */
class ApplyLambda(private val value: Any, private val text: String) : Callable<Any> {
    override fun call(): Any = value to text
}
