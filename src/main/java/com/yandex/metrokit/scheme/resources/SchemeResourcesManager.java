/*
 * Contract for looking up image data for a scheme image resource, plus a validity check.
 */
package com.yandex.metrokit.scheme.resources;

import com.yandex.metrokit.ImageData;

public interface SchemeResourcesManager {
    boolean isValid();
    ImageData getImage(SchemeImageResource resource);
}
