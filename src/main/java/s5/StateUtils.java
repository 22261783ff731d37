/*
 * Static helpers for the state classes: null-tolerant hash steps, StringBuilder endings for
 * toString, and a non-null check for enums held as their ordinal plus one. Every combine and mix
 * variant forwards to combineHash. Every append and finish variant appends the value, then the end
 * char, and returns the string. They differ only in name and parameter type.
 */
package s5;

/** toString, hashCode and argument checks of the program's state classes. */
public final class StateUtils {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private StateUtils() {
    }

    private static int hash(Object value) {
        // A null value hashes to 0, so null fields still fold into the hash.
        return value == null ? 0 : value.hashCode();
    }

    /** One step of a data class's hash: (acc + hash(value)) * multiplier. */
    public static int combineHash(Object value, int acc, int multiplier) {
        // With acc 0, value "a" (hashCode 97) and multiplier 31, the result is 97 * 31 = 3007. The
        // next field's step starts from 3007. Int overflow wraps around silently.
        return (acc + hash(value)) * multiplier;
    }

    public static int combineListHash(Object value, int acc, int multiplier) {
        return combineHash(value, acc, multiplier);
    }

    public static int combineStringHash(Object value, int acc, int multiplier) {
        return combineHash(value, acc, multiplier);
    }

    public static int mixStringHash(Object value, int acc, int multiplier) {
        return combineHash(value, acc, multiplier);
    }

    public static int mixListHash(Object value, int acc, int multiplier) {
        return combineHash(value, acc, multiplier);
    }

    public static String finishWithInt(StringBuilder sb, int value, char end) {
        // For example, a builder holding "Item(count=" with value 3 and end ')' returns
        // "Item(count=3)".
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndFinish(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendFloatAndFinish(StringBuilder sb, float value, char end) {
        // The float is written with StringBuilder's float formatting, so 1 becomes "1.0".
        return sb.append(value).append(end).toString();
    }

    public static String finishWithObject(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendListAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendObjectAndFinish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** An enum held as its ordinal + 1 is null when 0: the non-null parameter check. */
    public static void checkNotNullEnum(int value, String name) {
        // An enum at ordinal 0 is held as 1 and passes. A held 0 throws, naming the parameter.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkSet(int value, String name) {
        // The same check as checkNotNullEnum.
        checkNotNullEnum(value, name);
    }
}
