/*
 * Rx Action that sends one navigation command through the owning presenter's navigator when run.
 */
package scheme.language;

import app.external.ExternalLinks;
import app.map.PanelAction;

import io.reactivex.functions.Action;

public final class DispatchRunnable implements Action {
    public final int kind;
    public final SchemeLanguagePresenter owner;

    /**
     * The presenter is taken first and the kind second, the reverse of the field order.
     */
    public DispatchRunnable(SchemeLanguagePresenter schemeLanguagePresenter, int kind) {
        this.kind = kind;
        this.owner = schemeLanguagePresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // The navigator field is read and cast to ExternalLinks on each run, so it must hold an
        // ExternalLinks by then or the cast throws.
        switch (this.kind) {
            // Kind 0 posts a panel action; every other kind goes back.
            case 0:
                ((ExternalLinks) this.owner.navigator).post(new PanelAction(27));
                return;
            default:
                ((ExternalLinks) this.owner.navigator).goBack();
                return;
        }
    }
}
