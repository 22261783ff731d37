// Stand-in for the maker's map SDK (not available): a search result's icon, by image URL.
package com.yandex.mapkit.search;

import com.yandex.mapkit.Image;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Icon implements Serializable {
    private Image image;

    public Icon() {
    }

    public Icon(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public void serialize(Archive archive) {
        image = archive.add(image, true, Image.class);
    }
}
