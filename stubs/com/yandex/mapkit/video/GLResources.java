package com.yandex.mapkit.video;

import android.graphics.Color;
import android.graphics.SurfaceTexture;

/**
 * Stand-in for the maker's map SDK class (not in the tree): the GL objects that draw a video frame.
 * The renderer is not rebuilt: it draws nothing and has no texture.
 */
public final class GLResources {
    public static class ShaderException extends RuntimeException {
        public ShaderException(String message) {
            super(message);
        }
    }

    public GLResources(SurfaceTexture surfaceTexture, int width, int height) {
    }

    public void render(int cornerRadius, int outlineWidth, Color outlineColor) {
    }

    public int getTexture() {
        return 0;
    }

    public void release() {
    }
}
