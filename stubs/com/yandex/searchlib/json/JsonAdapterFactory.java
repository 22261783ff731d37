// Stand-in for the suggest SDK's JsonAdapterFactory (the maker's outside code; not served): what makes a response's JSON adapters
package com.yandex.searchlib.json;

public class JsonAdapterFactory {
}
