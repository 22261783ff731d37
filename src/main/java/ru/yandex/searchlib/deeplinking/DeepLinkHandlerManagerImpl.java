/*
 * Keeps a map from URI authority to DeepLinkHandler, filled through registerHandler; a later
 * handler for an existing authority is dropped without any signal.
 */
package ru.yandex.searchlib.deeplinking;

import java.util.HashMap;

public class DeepLinkHandlerManagerImpl {

    public final HashMap<String, DeepLinkHandler> handlers;

    public DeepLinkHandlerManagerImpl() {
        handlers = new HashMap<>();
    }

    public final void registerHandler(String authority, DeepLinkHandler handler) {
        if (handlers.containsKey(authority)) {
            // The handler registered first for an authority is kept
            return;
        }

        handlers.put(authority, handler);
    }

}
