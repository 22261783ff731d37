package strings;

/** Small string joins (R8-merged helpers): a builder's text ended with a value and a suffix; two strings joined. */
public final class DateTemplateBuilder {
    private DateTemplateBuilder() {
    }

    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String append(String text, String suffix) {
        return text + suffix;
    }
}
