package id;

/** toString helper of the program's data classes. */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static String finish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
