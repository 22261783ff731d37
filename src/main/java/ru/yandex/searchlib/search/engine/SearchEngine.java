/*
 * Contract for producing search result and homepage URIs from a launch activity and query details.
 */
package ru.yandex.searchlib.search.engine;

import android.net.Uri;

import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.deeplinking.CombinedUrlDecorator;

public interface SearchEngine {

    Uri getSearchUri(LaunchActivity activity, String query, boolean isVoice, int textChanges, CombinedUrlDecorator urlDecorator);

    Uri getHomepageUri(LaunchActivity activity);
}
