/*
 * A one-argument function over a color model whose kind picks a direction. Kind 0 passes the
 * number through a_2.Q with rangeMin and rangeMax, then applies fromLinearScaled. Any other kind
 * applies toLinearScaled first and then a_2.Q with the same range.
 */
package app.color

import android.support.v4.media.session.a_2

class ColorConversionFunction(
    val colorSpace: ColorSpaceModel,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any>(1), (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> colorSpace.fromLinearScaled.transform(
            a_2.Q(
                (argument as Number).toDouble(),
                colorSpace.rangeMin,
                colorSpace.rangeMax
            )
        )
        else -> a_2.Q(
            colorSpace.toLinearScaled.transform((argument as Number).toDouble()),
            colorSpace.rangeMin,
            colorSpace.rangeMax
        )
    }
}
