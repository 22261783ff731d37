// Stand-in for the suggest SDK's SimpleUrlConverter (the maker's outside code; not served): the converter of typed addresses; nothing is read from it here
package com.yandex.suggest;

public class SimpleUrlConverter {
}
