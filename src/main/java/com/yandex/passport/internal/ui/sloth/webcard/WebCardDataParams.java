/*
 * Input parameters variant that carries SlothParams data for the web card screen.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.sloth.data.SlothParams;

public final class WebCardDataParams extends WebCardInputParams {
    public final SlothParams data;

    public WebCardDataParams(SlothParams params) {
        this.data = params;
    }
}
