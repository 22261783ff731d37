/*
 * Identifier screen that adds nothing to the shared Domik fragment base.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

public final class IdentifierFragment extends BaseDomikFragment {

	public IdentifierFragment() {}
}
