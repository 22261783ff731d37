/*
 * Turns the traffic part of a combined main informers answer into traffic data. cloneWith reads
 * the region once from the MainInformersResponse and returns a factory bound to it; createData
 * casts its part to TrafficInformerResponse and wraps the rate, icon, description and url in
 * BaseTrafficInformerData, whose anonymous subclass adds the point and the TTL.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.CombinableInformersResponse;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerDataFactory;
import ru.yandex.searchlib.informers.InformerDataFactoryCloneable;
import ru.yandex.searchlib.informers.InformerResponse;
import ru.yandex.searchlib.region.Region;

/** The traffic informer's data (level, colour, place) from its part of the answer. */
public class TrafficInformerDataFactory implements InformerDataFactoryCloneable {

    @Override
    public InformerDataFactory cloneWith(CombinableInformersResponse response) {
        final Region region = ((MainInformersResponse) response).getRegion();
        return new InformerDataFactory() {
            @Override
            public InformerData createData(InformerResponse informerResponse) {
                final TrafficInformerResponse traffic = (TrafficInformerResponse) informerResponse;
                final long ttl = traffic.getTtl();
                // The response's icon becomes the data's colour, which the traffic renderer
                // upper-cases and matches against GREEN, YELLOW and RED.
                return new BaseTrafficInformerData(traffic.rate, traffic.icon, traffic.description, traffic.url,
                        region) {
                    @Override
                    public Double getLatitude() {
                        return traffic.latitude;
                    }

                    @Override
                    public Double getLongitude() {
                        return traffic.longitude;
                    }

                    @Override
                    public long getTtl() {
                        return ttl;
                    }
                };
            }
        };
    }
}
