package strings;

/** Small string joins (R8-merged helpers): a builder's text ended with a value and a suffix; two strings joined; a date and a time pattern combined. */
public final class DateTemplateBuilder {
    private DateTemplateBuilder() {
    }

    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String append(String text, String suffix) {
        return text + suffix;
    }

    /** A date-and-time pattern: timeDatePattern's %1$s is the time pattern, %2$s the date pattern. */
    public static String combine(String datePattern, String timeDatePattern, String timePattern) {
        return String.format(timeDatePattern, timePattern, datePattern);
    }
}
