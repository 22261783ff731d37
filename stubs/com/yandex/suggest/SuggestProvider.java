// Stand-in for the suggest SDK's provider type (the maker's outside code): what a suggests source
// is built for; the built code calls nothing on it yet.
package com.yandex.suggest;

public interface SuggestProvider {
}
