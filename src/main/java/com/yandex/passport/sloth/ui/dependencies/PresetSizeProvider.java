/*
 * Five shared presets, each of which is at once an image setting, a background style and a size
 * provider. The kind field picks the size that getSize returns, and comparison is by identity.
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class PresetSizeProvider implements ImageSetting, BackgroundStyle, SizeProvider {
    public static final PresetSizeProvider WRAP_CONTENT = new PresetSizeProvider(0);
    public static final PresetSizeProvider WRAP_CONTENT_COMPACT = new PresetSizeProvider(1);
    public static final PresetSizeProvider FIXED_50DP = new PresetSizeProvider(2);
    public static final PresetSizeProvider MATCH_PARENT = new PresetSizeProvider(3);
    public static final PresetSizeProvider WRAP_CONTENT_DEFAULT = new PresetSizeProvider(4);
    public final int kind;

    public PresetSizeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Size getSize() {
        // Kinds 0 and 4 fall to the default, the same -2 by -2 as kind 1, and kind 3 gives -1 by
        // -1. Kind 2 multiplies 50 by the density and truncates, so a density of 2.625 gives 131
        // by 131.
        switch (kind) {
            case 1:
                return new Size(-2, -2);
            case 2:
                // 50dp converted to pixels
                return new Size((int) (50 * o8.a_2.a.density), (int) (50 * o8.a_2.a.density));
            case 3:
                return new Size(-1, -1);
            default:
                return new Size(-2, -2);
        }
    }
}
