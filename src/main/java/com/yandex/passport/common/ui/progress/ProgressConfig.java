package com.yandex.passport.common.ui.progress;

/** How a progress indicator looks: the default one after a delay, or an animation. */
public interface ProgressConfig {
}
