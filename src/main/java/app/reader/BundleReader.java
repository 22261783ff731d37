package app.reader;

/** toString helper of data classes: the last field and the closing character. */
public final class BundleReader {
    private BundleReader() {
    }

    public static String appendChar(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }
}
