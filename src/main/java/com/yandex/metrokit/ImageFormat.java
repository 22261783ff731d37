/*
 * Set of image encodings an ImageData can declare: two raster formats and one vector format.
 */
package com.yandex.metrokit;

public enum ImageFormat
{
    PNG, JPEG, SVG;
}
