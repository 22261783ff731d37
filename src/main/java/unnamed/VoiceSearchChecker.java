package unnamed;

/** Phone number helpers of the older search. */
public final class VoiceSearchChecker {
    private VoiceSearchChecker() {
    }

    /** The number's digits, with a leading plus kept; null stays null. */
    public static String normalizeNumber(String number) {
        if (number == null) {
            return null;
        }
        final StringBuilder digits = new StringBuilder(number.length());
        for (int i = 0; i < number.length(); i++) {
            final char c = number.charAt(i);
            if (Character.isDigit(c) || (c == '+' && digits.length() == 0)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /** Whether the device has a speech recognizer. */
    public static boolean isAvailable(android.content.Context context) {
        return android.speech.SpeechRecognizer.isRecognitionAvailable(context);
    }

    public static boolean isVoiceSearchAvailable(android.content.Context context) {
        return isAvailable(context);
    }
}
