package com.yandex.passport.sloth.ui.dependencies;

/**
 * How the sloth screen shows its progress (LottieProgressStyle: an animation; PresetSizeProvider's
 * presets).
 */
public interface ImageSetting {
}
