// Stand-in for the suggest SDK's text formatter of the horizontal suggests (the maker's outside
// code): a suggest's text, cut by the cropper that the view was given, else as it is.
package com.yandex.suggest.richview.horizontal;

import views.TextCropper;

public class SuggestTextFormatter {
    public TextCropper textCropper;
    public boolean useDefaultCropper = true;

    public CharSequence format(CharSequence text) {
        if (text == null || useDefaultCropper || textCropper == null) {
            return text;
        }
        return textCropper.crop(text);
    }
}
