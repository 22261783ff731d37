package com.yandex.passport.sloth.ui.dependencies;

import Mb.J_2;
import com.yandex.passport.internal.ui.sloth.SlothWebViewConfig;

public interface SlothViewDependencies {
    public BackgroundStyle getBackgroundStyle();

    public SlothWebViewConfig getWebViewConfig();

    public ImageSetting getProgressStyle();

    public J_2 getTransitionStyle();

    /**
     * PresetSizeProvider and CustomSizeProvider are the implementations in this package.
     */
    public SizeProvider getSizeProvider();

    public boolean isFullscreen();
}
