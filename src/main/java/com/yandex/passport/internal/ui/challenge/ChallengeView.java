/*
 * Gives access to three view parts: a ProgressView2 loader, a SlabHolder and a WebPageController.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.internal.ui.common.ProgressView2;
import com.yandex.passport.internal.ui.common.web.WebPageController;

public interface ChallengeView {
    ProgressView2 getLoader();

    SlabHolder getUi();

    WebPageController getWebSlab();
}
