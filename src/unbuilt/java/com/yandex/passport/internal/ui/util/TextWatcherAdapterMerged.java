// The kind of the merged com.yandex.passport.internal.ui.util.TextWatcherAdapter that is not the
// sign-in library's (any kind but 0-3): material's own TextInputLayout text watcher, on the
// layout's private members; a second copy of the served library: out of the build (README).
package com.yandex.passport.internal.ui.util;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

final class TextWatcherAdapterMerged {
    static void afterTextChanged(TextWatcherAdapter adapter, Editable editable) {
        switch (adapter.v) {
            default:
                TextInputLayout textInputLayout = (TextInputLayout) adapter.target;
                textInputLayout.t(true ^ textInputLayout.I0, false);
                // The current text length is passed on only when the matching flag is set.
                if (textInputLayout.m) {
                    textInputLayout.m(editable.length());
                }
                if (textInputLayout.t) {
                    textInputLayout.u(editable.length());
                    return;
                }
                return;
        }
    }
}
