package cropping;

import views.TextCropper;

/**
 * Stand-in for the suggest SDK's simple cropper (not here): a text longer than its length is cut
 * to that length, its last character an ellipsis.
 */
public class SimpleTextCropper implements TextCropper {
    private final int maxLength;

    public SimpleTextCropper(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence crop(CharSequence text) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.subSequence(0, maxLength - 1) + "\u2026";
    }
}
