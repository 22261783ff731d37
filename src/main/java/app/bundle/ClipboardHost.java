/*
 * Joins Binder2 and CardStateProvider into one type and declares no members of its own.
 */
package app.bundle;

import app.dispatch4.Binder2;

import card.sheet.CardStateProvider;

public interface ClipboardHost extends Binder2, CardStateProvider {
}
