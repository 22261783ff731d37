/*
 * Applies one fixed shader to a draw scope's paint. It remembers the shader together with the size
 * it was applied at, and touches color, shader and alpha only when they differ from what the paint
 * already holds.
 */
package graphics.shape

import android.graphics.Paint
import android.graphics.Shader
import g0.OffsetValue
import n5.DrawScope

class ShaderBrush(val shader: Shader) : TextAppearance() {
    var cachedShader: Shader? = null
    /**
     * When an empty size is requested, the field is reset to this same starting value and the
     * cached shader is cleared.
     */
    var size: Long = 9205357640488583168L

    override fun applyTo(alpha: Float, requestedSize: Long, drawScope: DrawScope) {
        var shader = this.cachedShader
        // The cache is refreshed only when no shader is cached or the size changed. An empty size
        // removes the shader from the paint.
        if (shader == null || !OffsetValue.sizeEquals(this.size, requestedSize)) {
            if (OffsetValue.isEmpty(requestedSize)) {
                shader = null
                this.cachedShader = null
                this.size = 9205357640488583168L
            } else {
                shader = this.shader
                this.cachedShader = shader
                this.size = requestedSize
            }
        }
        val b = TextAppearance.colorFromInt((drawScope.paint as Paint).color)
        if (!ColorValues.colorEquals(b, ColorValues.SHADER_COLOR)) {
            drawScope.setColor(ColorValues.SHADER_COLOR)
        }
        if ((drawScope.shader as Shader?) != shader) {
            drawScope.shader = shader
            (drawScope.paint as Paint).shader = shader
        }
        // Paint alpha runs 0–255, so it is scaled before comparing; for example, 128 gives about
        // 0.502.
        if ((drawScope.paint as Paint).alpha / 255.0f != alpha) {
            drawScope.setAlpha(alpha)
        }
    }
}
