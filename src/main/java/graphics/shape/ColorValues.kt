package graphics.shape

import androidx.compose.ui.graphics.Color

/** Written (R8's merged statics, as ShaderBrush reads them): packed Compose colours; a shader's paint draws in black. */
object ColorValues {
    @JvmField
    val SHADER_COLOR: Long = Color.Black.value.toLong()

    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = first == second
}
