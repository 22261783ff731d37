package com.yandex.passport.common.ui.progress;

/** The size a progress indicator is drawn at. */
public interface ProgressSizeConfig {
}
