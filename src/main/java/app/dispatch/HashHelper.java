/*
 * Static helpers that pass list fields of binding structs through an Archive, plus small string
 * and hash builders. Each list helper, whatever its read or write name, ends in one Archive.add
 * call with the list, the optional flag and a handler for its elements: a ClassHandler for the
 * given class or a StringHandler. The helpers that return a list pass back what Archive.add
 * returns, and the void ones drop it.
 */
package app.dispatch;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.StringHandler;

import java.util.List;

/**
 * Shared static helpers: list fields of binding structs read and written through an Archive, and
 * small string and hash builders.
 */
public class HashHelper {
    /**
     * The class given picks the ClassHandler that Archive.add uses for each element; optional is
     * passed through as is.
     */
    public static <T> List<T> readList(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        return archive.add(list, optional, new ClassHandler<>(cls));
    }

    /**
     * Makes the same Archive.add call as readList but returns nothing.
     */
    public static <T> void writeList(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        archive.add(list, optional, new ClassHandler<>(cls));
    }

    public static <T> List<T> addList(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        return readList(cls, archive, list, optional);
    }

    public static <T> List<T> addObjectList(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        return readList(cls, archive, list, optional);
    }

    public static <T> List<T> readClassList(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        return readList(cls, archive, list, optional);
    }

    public static <T> List<T> readObjects(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        return readList(cls, archive, list, optional);
    }

    public static <T> void writeObjectList(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        writeList(cls, archive, list, optional);
    }

    public static <T> void writeClassList(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        writeList(cls, archive, list, optional);
    }

    public static <T> void writeObjects(Class<T> cls, Archive archive, List<T> list, boolean optional) {
        writeList(cls, archive, list, optional);
    }

    /**
     * The string counterpart of readList: a StringHandler takes the elements, so no class is
     * needed.
     */
    public static List<String> readStringList(Archive archive, List<String> list, boolean optional) {
        return archive.add(list, optional, new StringHandler());
    }

    public static List<String> addStringList(Archive archive, List<String> list, boolean optional) {
        return readStringList(archive, list, optional);
    }

    public static List<String> addStrings(Archive archive, List<String> list, boolean optional) {
        return readStringList(archive, list, optional);
    }

    public static List<String> serializeStringList(Archive archive, List<String> list, boolean optional) {
        return readStringList(archive, list, optional);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> readStrings(Archive archive, List<T> list, boolean optional) {
        // The unchecked casts only reuse readStringList; the elements are handled as strings
        // whatever T is.
        return (List<T>) readStringList(archive, (List<String>) list, optional);
    }

    /**
     * Goes through readStringList and drops the list it returns.
     */
    public static void writeStringList(Archive archive, List<String> list, boolean optional) {
        readStringList(archive, list, optional);
    }

    public static <T> void writeStrings(Archive archive, List<T> list, boolean optional) {
        readStrings(archive, list, optional);
    }

    public static String join(String first, String second, char separator) {
        // Adding the char to a String appends the character, not its code: join("a", "b", ':')
        // gives "a:b".
        return first + separator + second;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** One step of a 31-based hash: (accumulated + hash of value) * multiplier. */
    public static int mixHash(int value, int accumulated, int multiplier) {
        // Integer.hashCode(value) is the value itself, so mixHash(5, 0, 31) gives (0 + 5) * 31 =
        // 155.
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    public static StringBuilder formatMessage(int first, int second, String prefix, String middle, String suffix) {
        // Returns the builder, not a String, so a caller can append more: formatMessage(3, 7, "[",
        // "..", "]") holds "[3..7]".
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static String formatIndexMessage(int index, int length, String prefix, String middle) {
        // formatIndexMessage(5, 3, "Index ", " of ") gives "Index 5 of 3".
        return prefix + index + middle + length;
    }
}
