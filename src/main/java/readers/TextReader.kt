package readers

import java.io.Reader

/** ComponentFactory 19's function reference: a reader's whole text (the reader is closed after). */
class TextReader private constructor() : (Any) -> String {
    override fun invoke(p1: Any): String = (p1 as Reader).use { it.readText() }

    companion object {
        @JvmField val INSTANCE = TextReader()
    }
}
