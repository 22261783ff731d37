// Stand-in for the suggest SDK's SuggestSearchContextFactory (the maker's outside code; not served): the search context factory; nothing is read from it here
package com.yandex.suggest;

public class SuggestSearchContextFactory {
}
