package Dc

import java.io.File

/**
 * R8-merged no-argument lambda (written from its callers), by kind: 3, a preferences store's file
 * (`common/ServiceFactory` id 7), which must end in `.preferences_pb`, as androidx.datastore's
 * preferences factory checks.
 */
class j_2(private val kind: Int, private val captured: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val file = (captured as () -> File).invoke()
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
