package com.yandex.passport.common.ui.progress;

/** The background a progress screen is drawn on. */
public interface ProgressBackgroundConfig {
}
