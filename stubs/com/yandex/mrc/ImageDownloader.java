package com.yandex.mrc;

import com.yandex.mapkit.Image;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface ImageDownloader {
    boolean isValid();
    ImageSession loadImageBitmap(String url, Image.ImageSize imageSize, ImageSession.ImageListener listener);
}
