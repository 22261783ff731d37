/*
 * Holds a version as ints. The first three are exposed as major, minor and patch, with -1 for any
 * part not given, and the rest become extraNumbers, up to 1024 numbers in all.
 */
package app.version

abstract class VersionNumber(vararg val numbers: Int) {
    val major: Int = numbers.getOrNull(0) ?: -1
    val minor: Int = numbers.getOrNull(1) ?: -1
    val patch: Int = numbers.getOrNull(2) ?: -1
    val extraNumbers: List<Int> = if (numbers.size > 3) {
        if (numbers.size > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
        }

        numbers.drop(3)
    } else {
        emptyList()
    }

    /**
     * Compares major, then minor, then patch, and ignores extraNumbers. A missing part counts as
     * -1, so a version built from 1 alone fails isAtLeast(1, 0, 0).
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= patch
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass) return false

        other as VersionNumber
        return major == other.major &&
               minor == other.minor &&
               patch == other.patch &&
               extraNumbers == other.extraNumbers
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        // Stops at the first -1, so 1, 2, -1, 5 prints 1.2. A leading -1 or no numbers at all
        // gives unknown.
        return numbers
            .takeWhile { it != -1 }
            .ifEmpty { return "unknown" }
            .joinToString(".")
    }

}
