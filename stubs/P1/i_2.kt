package P1

import app.dispatch.D_2
import app.dispatch.H_2
import app.dispatch.a_2
import app.dispatch.l_2
import app.dispatch.q_2
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.FileInputStream
import java.io.IOException

/**
 * Stand-in for androidx.datastore's preferences serializer (not served here), under the R8 name the
 * sign-in library reads ([a], its instance): the preferences ([b_2]) written to and read from the
 * store's file, each key's name with its value (a boolean, number, text or set of texts), in a
 * format of its own. A file it can't read is a corruption ([a_2]), which the store's handler meets.
 */
class i_2 private constructor() : l_2 {

    override fun a(): Any = b_2()

    override fun c(inputStream: FileInputStream, continuation: D_2): Any = try {
        val input = DataInputStream(inputStream)
        val preferences = b_2()
        repeat(input.readInt()) {
            val key = e_2(input.readUTF())
            preferences.c(key, when (val type = input.readByte().toInt()) {
                0 -> input.readBoolean()
                1 -> input.readInt()
                2 -> input.readLong()
                3 -> input.readFloat()
                4 -> input.readDouble()
                5 -> input.readUTF()
                6 -> (0 until input.readInt()).map { input.readUTF() }.toSet()
                else -> throw IOException("type $type")
            })
        }
        preferences
    } catch (e: IOException) {
        throw a_2("Unable to parse preferences proto.", e)
    }

    override fun b(obj: Any?, target: q_2, continuation: H_2): Any {
        val output = DataOutputStream(target)
        val values = (obj as b_2).values
        output.writeInt(values.size)
        for ((key, value) in values) {
            output.writeUTF(key.a)
            when (value) {
                is Boolean -> { output.writeByte(0); output.writeBoolean(value) }
                is Int -> { output.writeByte(1); output.writeInt(value) }
                is Long -> { output.writeByte(2); output.writeLong(value) }
                is Float -> { output.writeByte(3); output.writeFloat(value) }
                is Double -> { output.writeByte(4); output.writeDouble(value) }
                is String -> { output.writeByte(5); output.writeUTF(value) }
                is Set<*> -> { output.writeByte(6); output.writeInt(value.size); value.forEach { output.writeUTF(it as String) } }
                else -> throw IllegalStateException("PreferencesSerializer does not support type: ${value?.javaClass?.name}")
            }
        }
        output.flush()
        return Unit
    }

    companion object {
        @JvmField
        val a = i_2()
    }
}
