/*
 * Static one-line wrappers over Android's ContentInfo.Builder and the render-effect setters on
 * RenderNode and View. Passing null to setRenderEffect removes any effect already set. ContentInfo
 * and render effects exist only from API level 31, so callers must check the platform level first.
 */
package com.yandex.passport.internal.report.reporters;

import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public abstract class ContentInfoHelper {
    /**
     * Returns a fresh builder each call; the flag, link Uri and extras setters below fill it in
     * before build().
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void clearRenderEffect(RenderNode node) {
        node.setRenderEffect(null);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
