package ru.yandex.searchlib.informers;

/** An informer data factory that is bound to one whole answer (its region) before it is used. */
public interface InformerDataFactoryCloneable {
    InformerDataFactory cloneWith(CombinableInformersResponse response);
}
