package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig;

public interface SlothViewDependencies {
    public BackgroundStyle getBackgroundStyle();

    public SlothWebViewConfig getWebViewConfig();

    public ImageSetting getProgressStyle();

    public BackgroundStyle getTransitionStyle();

    /**
     * PresetSizeProvider and CustomSizeProvider are the implementations in this package.
     */
    public SizeProvider getSizeProvider();

    public boolean isFullscreen();
}
