/*
 * An RxJava Action whose run() branches on the mode fixed at construction. Each run reads the
 * presenter's navigator, clipboardHelper and ad again, so it sees whatever they hold at that
 * moment. In the mode 0 branch, a navigator that is not an ExternalLinks makes the cast throw
 * ClassCastException.
 */
package app.bundle;

import android.content.ClipData;

import io.reactivex.functions.Action;
import app.clipboard.ClipboardHelper;
import app.external.ExternalLinks;

/**
 * Mode 0 goes back through the presenter's navigator cast to ExternalLinks. Any other mode copies
 * the ad text to the clipboard.
 */
public final class ClipboardCopyTask implements Action {
    public final int mode;
    public final AdPresenter presenter;

    public ClipboardCopyTask(AdPresenter adPresenter, int mode) {
        this.mode = mode;
        this.presenter = adPresenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ExternalLinks) this.presenter.navigator).goBack();
                return;
            default:
                AdPresenter adPresenter = this.presenter;
                ClipboardHelper clipboardHelper = adPresenter.clipboardHelper;
                String text = adPresenter.ad.getDescription();
                // A null description becomes an empty string, so the clip always carries non-null
                // text under the label "info".
                if (text == null) {
                    text = "";
                }
                ClipData data = ClipData.newPlainText("info", text);
                clipboardHelper.clipboardManager.setPrimaryClip(data);
                return;
        }
    }
}
