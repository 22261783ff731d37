/*
 * Turns the rates part of a combined main informers answer into rates informer data. cloneWith
 * reads the answer's region once and returns a factory bound to it; that factory's createData
 * casts its part to RatesInformerResponse and builds BaseRatesInformerData from the first two
 * items and the part's TTL.
 */
package ru.yandex.searchlib.informers.main;

import java.util.List;

import ru.yandex.searchlib.informers.CombinableInformersResponse;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerDataFactory;
import ru.yandex.searchlib.informers.InformerDataFactoryCloneable;
import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.region.Region;

/** The rates informer's data: the answer's first two rates, each by its currency's name. */
public class CurrencyInformerDataFactory implements InformerDataFactoryCloneable {

    /**
     * Null when the list is null or has no item at index, so a one-item list yields a rate at 0
     * and null at 1; the item's text is kept as the currency that getCurrencyRate matches.
     */
    static BaseRatesInformerData.CurrencyRateImpl rate(List<RatesInformerResponse.RatesItem> items, int index) {
        if (items == null || items.size() <= index) {
            return null;
        }
        final RatesInformerResponse.RatesItem item = items.get(index);
        return BaseRatesInformerData.CurrencyRateImpl.create(item.text, item.value, item.format, item.trend, item.url);
    }

    @Override
    public InformerDataFactory cloneWith(CombinableInformersResponse response) {
        final Region region = ((MainInformersResponse) response).getRegion();
        return new InformerDataFactory() {
            @Override
            public InformerData createData(InformerResponse informerResponse) {
                final RatesInformerResponse rates = (RatesInformerResponse) informerResponse;
                final long ttl = rates.getTtl();
                return new BaseRatesInformerData(rate(rates.items, 0), rate(rates.items, 1), region) {
                    @Override
                    public long getTtl() {
                        return ttl;
                    }
                };
            }
        };
    }
}
