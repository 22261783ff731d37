/*
 * Wraps one ComposeAction as a DisposableState subtype.
 */
package app.disposable

import view.text.ComposeAction

class DisposableHolder(val disposable: ComposeAction) : DisposableState()
