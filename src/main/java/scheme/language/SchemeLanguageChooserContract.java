/*
 * Binder2 contract fixed to the language chooser's view state, with no extra members.
 */
package scheme.language;

import app.dispatch4.Binder2;

public interface SchemeLanguageChooserContract extends Binder2<SchemeLanguageChooserViewState> {
}
