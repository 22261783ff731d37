package util;

/** toString and hashCode helpers of data classes; the size of a protobuf message's int field. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishString(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** An exception message with the recycler view it is about. */
    public static String buildMessage(android.view.ViewGroup recyclerView, StringBuilder sb) {
        return sb.append(' ').append(recyclerView).toString();
    }

    /** One step of a data class's hash: (acc + value's hash) * multiplier. */
    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + (value ? 1 : 0)) * multiplier;
    }

    public static int combine(int acc, int multiplier, int value) {
        return (acc + value) * multiplier;
    }

    public static int combine(int acc, int multiplier, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** [size] plus the encoded size of int field [fieldNumber] holding [value]. */
    public static int addInt32Size(Integer value, int fieldNumber, int size) {
        return size + com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
    }

    public static int sizeOf(Integer value, int fieldNumber, int size) {
        return addInt32Size(value, fieldNumber, size);
    }
}
