/*
 * Fixed set of view settings for a Sloth screen, where the kind code changes only the transition
 * style. Each instance owns one SlothWebViewConfig and returns that same object on every call, so
 * settings made on it persist for the instance. Fullscreen, size, background and progress settings
 * do not depend on kind.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.ui.dependencies.BackgroundStyle;
import com.yandex.passport.sloth.ui.dependencies.DarkBackgroundStyle;
import com.yandex.passport.sloth.ui.dependencies.ImageSetting;
import com.yandex.passport.sloth.ui.dependencies.LightBackgroundStyle;
import com.yandex.passport.sloth.ui.dependencies.PresetSizeProvider;
import com.yandex.passport.sloth.ui.dependencies.SizeProvider;
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies;

public final class SlothDependencies2 implements SlothViewDependencies
{

    /**
     * Kind 0 selects the dark transition style; any other value selects the light one.
     */
    public final int kind;
    public final SlothWebViewConfig dependencies;

    /**
     * Each instance gets its own SlothWebViewConfig, whatever the kind.
     */
    public SlothDependencies2(int kind)
    {
        this.kind = kind;
        switch (kind)
        {
            case 1:
                this.dependencies = new SlothWebViewConfig();
                return;
            default:
                this.dependencies = new SlothWebViewConfig();
                return;
        }
    }

    @Override
    public final boolean isFullscreen()
    {
        // Both branches return true, so every instance reports fullscreen.
        switch (this.kind)
        {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final SizeProvider getSizeProvider()
    {
        switch (this.kind)
        {
            case 0:
                return PresetSizeProvider.FIXED_50DP;
            default:
                return PresetSizeProvider.FIXED_50DP;
        }
    }


    /**
     * Gives back the object made in the constructor, not a copy, so callers share and can change
     * it.
     */
    @Override
    public final SlothWebViewConfig getWebViewConfig()
    {
        switch (this.kind)
        {
            case 0:
                return this.dependencies;
            default:
                return this.dependencies;
        }
    }

    @Override
    public final BackgroundStyle getBackgroundStyle()
    {
        switch (this.kind)
        {
            case 0:
                return PresetSizeProvider.WRAP_CONTENT_COMPACT;
            default:
                return PresetSizeProvider.WRAP_CONTENT_COMPACT;
        }
    }


    /**
     * The only getter whose result depends on kind.
     */
    @Override
    public final BackgroundStyle getTransitionStyle()
    {
        switch (this.kind)
        {
            case 0:
                return DarkBackgroundStyle.INSTANCE;
            default:
                return LightBackgroundStyle.INSTANCE;
        }
    }


    @Override
    public final ImageSetting getProgressStyle()
    {
        switch (this.kind)
        {
            case 0:
                return PresetSizeProvider.WRAP_CONTENT;
            default:
                return PresetSizeProvider.WRAP_CONTENT;
        }
    }

}
