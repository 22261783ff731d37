/*
 * Chains URL decorators: decorate feeds the URI through each decorator in list order, each one
 * receiving the previous result. Null entries are skipped, so an empty chain returns the input
 * unchanged. Builder collects decorators, and build hands them to the constructor.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CombinedUrlDecorator implements UrlDecorator {

    public final List<UrlDecorator> decorators;

    public CombinedUrlDecorator(List<UrlDecorator> urlDecorators) {
        // Copying a non-empty list keeps later changes to the caller's list, including further
        // Builder adds, out of this chain.
        if (!urlDecorators.isEmpty()) {
            decorators = new ArrayList<>(urlDecorators);
        } else {
            decorators = Collections.emptyList();
        }
    }

    @Override
    public final Uri decorate(final Uri uri) {
        Uri result = uri;
        for (UrlDecorator decorator : decorators) {
            if (decorator != null) {
                result = decorator.decorate(result);
            }
        }
        return result;
    }

    public static class Builder {

        public ArrayList<UrlDecorator> decorators;

        public final void add(final UrlDecorator decorator) {
            if (decorators == null) {
                decorators = new ArrayList<>();
            }
            decorators.add(decorator);
        }

        public final CombinedUrlDecorator build() {
            final List<UrlDecorator> dec = decorators == null
                    ? Collections.<UrlDecorator>emptyList()
                    : decorators;

            return new CombinedUrlDecorator(dec);
        }
    }
}
