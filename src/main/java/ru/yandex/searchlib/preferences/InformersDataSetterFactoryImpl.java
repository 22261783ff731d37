package ru.yandex.searchlib.preferences;

/** Made once when the library is built; it sets no informer data of its own. */
public class InformersDataSetterFactoryImpl {
}
