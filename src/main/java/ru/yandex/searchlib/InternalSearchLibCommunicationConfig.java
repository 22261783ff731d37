/*
 * Implements SearchLibCommunicationConfig and adds no fields or methods.
 */
package ru.yandex.searchlib;

public class InternalSearchLibCommunicationConfig implements SearchLibCommunicationConfig {

}
