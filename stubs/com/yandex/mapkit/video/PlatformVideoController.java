package com.yandex.mapkit.video;

import com.yandex.mapkit.Size2u;

/** Stand-in for the maker's map SDK interface (not in the tree): what its video controller implements for the renderer. */
public interface PlatformVideoController {
    Size2u mapkitGetResolution();
    int mapkitGetTexture();
    void mapkitOnContextLost();
    void mapkitSetRenderScheduler(RenderScheduler renderScheduler);
}
