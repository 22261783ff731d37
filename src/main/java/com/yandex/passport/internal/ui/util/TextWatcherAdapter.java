/*
 * Adapts text-change callbacks to one of several targets chosen by v, and each variant casts
 * target to its own type. Variant 0 forwards the final text to a ResultCallback, 2 passes it to
 * each of a ListenerHolder's listeners, and 3 restores a missing suffix. Variant 1 does its work
 * in onTextChanged instead.
 */
package com.yandex.passport.internal.ui.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;

import widget.ImageViewCreator;
import events.ListenerHolder;
import textinput.SuffixHelper;
import kotlin.jvm.functions.Function1;
import com.yandex.passport.legacy.async.ResultCallback;

public final class TextWatcherAdapter implements TextWatcher {
    public final int v;
    public final Object target;

    public TextWatcherAdapter(int v, Object o) {
        this.v = v;
        this.target = o;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (v) {
            case 0:
                ((ResultCallback) this.target).onResult(editable);
                return;
            case 1:
                return;
            case 2:
                // Each listener receives the same Editable, in list order.
                for (Function1 listener : (ArrayList<Function1>) ((ListenerHolder) this.target).listeners) {
                    listener.invoke(editable);
                }
                return;
            case 3:
                SuffixHelper helper = (SuffixHelper) this.target;
                // A suffix that is already set is left alone; only a null one is replaced by the
                // cached string.
                if (helper.view.getSuffixText() == null) {
                    helper.setSuffix(SuffixHelper.cacheString(helper));
                    return;
                }
                return;
            default:
                // Any other kind is material's own text field watcher, which R8 merged into this
                // class: it stands in TextWatcherAdapterMerged.java, out of the build.
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No variant reacts before the text changes.
        int variant = this.v;
        return;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.v) {
            case 0:
                break;
            case 1:
                ImageViewCreator imageViewCreator = (ImageViewCreator) this.target;
                // The current text is copied into the creator before the visibility rules read it.
                Editable text = imageViewCreator.editText.getText();
                imageViewCreator.text = text;
                boolean empty = TextUtils.isEmpty(text);
                imageViewCreator.setClearVisible(!empty);
                // The views default to GONE (8). clearView becomes VISIBLE (0) only when the
                // placeholder is enabled and the field is unfocused and empty, and hintView is
                // then hidden.
                int visibility = 8;
                if (imageViewCreator.showPlaceholder && !imageViewCreator.focused && empty) {
                    imageViewCreator.hintView.setVisibility(8);
                    visibility = 0;
                }
                imageViewCreator.clearView.setVisibility(visibility);
                // These run on every change, after the views above have been set.
                imageViewCreator.updateHint();
                imageViewCreator.updateClear();
                charSequence.toString();
                break;
            default:
                return;
        }
    }
}
