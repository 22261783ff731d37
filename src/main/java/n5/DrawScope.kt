package n5

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The platform paint, the shader set on it, and its colour and alpha (R8's name of Compose's
 * Android paint, as graphics.shape.ShaderBrush applies itself to one).
 */
class DrawScope(@JvmField val paint: Any = Paint(Paint.ANTI_ALIAS_FLAG)) {
    @JvmField
    var shader: Shader? = null

    /** [color] is a packed Compose colour. */
    fun setColor(color: Long) {
        (paint as Paint).color = Color(color.toULong()).toArgb()
    }

    fun setAlpha(alpha: Float) {
        (paint as Paint).alpha = Math.round(alpha * 255.0f)
    }
}
