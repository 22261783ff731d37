// Stand-in for the suggest SDK's offline strategy factory (the maker's outside code; R8 left it as com.yandex.suggest.offline.SuggestsSourceStrategyFactory): when the offline source answers
package com.yandex.suggest.offline;

public interface SuggestsSourceStrategyFactory {
}
