/*
 * Builds, once in init, a 3×3 matrix that maps source linear RGB to destination linear RGB, and
 * convertPacked applies it to each packed color. When the white points match, the matrix is
 * destination.xyzToRgb times source.rgbToXyz. Otherwise, each side not already at the reference
 * white is Bradford-adapted to it, and intent 3 adds a per-channel scale by the
 * source-to-destination white XYZ ratio. Per color, convertPacked linearizes with the source
 * curve, multiplies, re-encodes with the destination curve and repacks with the unchanged alpha.
 */
package app.color

import graphics.shape.PackedColor
import graphics.shape.TextAppearance

class ColorTransform(
    val source: ColorSpaceModel,
    val destination: ColorSpaceModel,
    intent: Int
) : ChooserWrapperLambda(destination, source, destination, null) {

    val matrix: FloatArray

    init {
        val srcWhitePoint = source.whitePoint
        val dstWhitePoint = destination.whitePoint
        if (ColorMath.isSameWhitePoint(srcWhitePoint, dstWhitePoint)) {
            matrix = ColorMath.multiply(
                destination.xyzToRgb,
                source.rgbToXyz
            )
        } else {
            // White points differ: adapt each side to the reference white first
            val srcXyz = srcWhitePoint.toXyz()
            val dstXyz = dstWhitePoint.toXyz()
            var srcToXyz = source.rgbToXyz
            val xyzToDst = destination.xyzToRgb
            val referenceWhite = ColorMath.referenceWhite
            val bradford = ItemCreator.adaptationMatrices.bradford
            val referenceWhiteXyz = ColorMath.referenceWhiteXyz
            if (!ColorMath.isSameWhitePoint(srcWhitePoint, referenceWhite)) {
                // adapt receives copyOf(3) of the reference white XYZ, so it works on its own
                // three-element array rather than the shared one.
                srcToXyz = ColorMath.multiply(
                    ColorMath.adapt(
                        bradford, srcXyz, referenceWhiteXyz.copyOf(3)
                    ), srcToXyz
                )
            }
            var dstToXyz = xyzToDst
            if (!ColorMath.isSameWhitePoint(dstWhitePoint, referenceWhite)) {
                // The destination side is built from rgbToXyz, adapted, then inverted to get XYZ
                // to destination RGB. The unadapted xyzToDst is kept only when the destination
                // white already equals the reference.
                dstToXyz = ColorMath.invert(
                    ColorMath.multiply(
                        ColorMath.adapt(
                            bradford,
                            dstXyz,
                            referenceWhiteXyz.copyOf(3)
                        ), destination.rgbToXyz
                    )
                )
            }
            // The diagonal holds srcXyz over dstXyz per channel. If both whites share Y = 1.0, the
            // middle entry is 1 and only the X and Z channels are scaled.
            val adaptationMatrix = if (intent == 3) {
                ColorMath.applyDiagonal(
                    floatArrayOf(
                        srcXyz[0] / dstXyz[0],
                        srcXyz[1] / dstXyz[1],
                        srcXyz[2] / dstXyz[2]
                    ), srcToXyz
                )
            } else {
                srcToXyz
            }
            matrix = ColorMath.multiply(dstToXyz, adaptationMatrix)
        }
    }

    override fun convertPacked(packedColor: Long): Long {
        val red = PackedColor.red(packedColor)
        val green = PackedColor.green(packedColor)
        val blue = PackedColor.blue(packedColor)
        val alpha = PackedColor.alpha(packedColor)
        // The variable named fromLinear holds source.toLinear, which linearizes the source
        // components before the matrix step.
        val fromLinear = source.toLinear
        val linearRed = fromLinear.transform(red.toDouble()).toFloat()
        val linearGreen = fromLinear.transform(green.toDouble()).toFloat()
        val linearBlue = fromLinear.transform(blue.toDouble()).toFloat()
        val matrix = matrix
        // The matrix is read column-major, so indices 0, 1 and 2 form the first column. With the
        // identity matrix [1,0,0,0,1,0,0,0,1], dstR equals linearRed.
        val dstR = matrix[0] * linearRed + matrix[3] * linearGreen + matrix[6] * linearBlue
        val dstG = matrix[1] * linearRed + matrix[4] * linearGreen + matrix[7] * linearBlue
        val dstB = matrix[2] * linearRed + matrix[5] * linearGreen + matrix[8] * linearBlue
        val destination = destination
        // Packing with destination tags the result with the destination space, and alpha passes
        // through unconverted.
        return TextAppearance.pack(
            destination.fromLinear.transform(dstR.toDouble()).toFloat(),
            destination.fromLinear.transform(dstG.toDouble()).toFloat(),
            destination.fromLinear.transform(dstB.toDouble()).toFloat(),
            alpha,
            destination
        )
    }
}
