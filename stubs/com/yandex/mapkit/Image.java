// Stand-in for the maker's map SDK (not available): an image by URL template, with tags.
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.List;

public class Image implements Serializable {
    /** The size of an image to load; named by the unused recording SDK bindings, no values read here. */
    public enum ImageSize {
    }

    private String urlTemplate;
    private List<String> tags;

    public Image() {
    }

    public Image(String urlTemplate, List<String> tags) {
        this.urlTemplate = urlTemplate;
        this.tags = tags;
    }

    public String getUrlTemplate() {
        return urlTemplate;
    }

    public List<String> getTags() {
        return tags;
    }

    @Override
    public void serialize(Archive archive) {
        urlTemplate = archive.add(urlTemplate, false);
        tags = archive.add(tags, false, new StringHandler());
    }
}
