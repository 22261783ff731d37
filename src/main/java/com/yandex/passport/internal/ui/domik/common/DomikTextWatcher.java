/*
 * Adapts text edits to a Consumer callback that tells a TextInputController its input changed,
 * whichever type code it was built with.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.text.Editable;

import com.yandex.passport.legacy.async.Consumer;

public final class DomikTextWatcher implements Consumer {

    public final TextInputController viewModel;
    public final int type;

    public DomikTextWatcher(TextInputController viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches cast the value to Editable and then call onInputChanged, so the type code
        // does not change the result.
        switch (this.type) {
            case 0: {
                Editable s = (Editable) obj;
                this.viewModel.onInputChanged();
                break;
            }
            default: {
                Editable s = (Editable) obj;
                this.viewModel.onInputChanged();
                break;
            }
        }
    }
}
