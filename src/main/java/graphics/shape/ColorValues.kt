package graphics.shape

import androidx.compose.ui.graphics.Color

/** Packed Compose colours; a shader's paint draws in black (R8's merged statics, as ShaderBrush reads them). */
object ColorValues {
    @JvmField
    val SHADER_COLOR: Long = Color.Black.value.toLong()

    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = first == second
}
