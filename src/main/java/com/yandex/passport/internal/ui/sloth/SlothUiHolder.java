/*
 * Gives access to a Sloth screen's params and its UI provider.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.data.SlothParams;

public interface SlothUiHolder
{
    SlothParams getParams();

    SlothUiProvider getUi();
}
