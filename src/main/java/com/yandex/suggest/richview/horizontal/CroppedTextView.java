/*
 * Shows text on at most two lines with an end ellipsis, and passes every value given to setText
 * through a TextCropper before TextView displays it.
 */
package com.yandex.suggest.richview.horizontal;

import views.TextCropper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cropping.SimpleTextCropper;

class CroppedTextView
extends TextView {
    public TextCropper textCropper;

    public CroppedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setMaxLines(2);
        this.setEllipsize((TextUtils.TruncateAt)TextUtils.TruncateAt.END);
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Falls back to a default cropper when none was set.
        if (this.textCropper == null) {
            // The cropper is created here rather than at the field because setText can run from
            // the TextView constructor, before this class's fields are set up.
            this.textCropper = new SimpleTextCropper(21);
        }
        super.setText(this.textCropper.crop(charSequence), bufferType);
    }
}
