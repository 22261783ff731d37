package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.yandex.metro.utils.android.glide.AppGlideModule;

/**
 * What Glide's annotation processor makes for the app's Glide module (this build runs no
 * annotation processing): Glide looks this class up by name when it starts and hands its options
 * and registry to the app's module.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
