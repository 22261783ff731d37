package textutil;

/** toString helper of the program's data classes. */
public final class CollectionHasher {
    private CollectionHasher() {
    }

    public static String finish(StringBuilder sb, boolean value, String end) {
        return sb.append(value).append(end).toString();
    }
}
