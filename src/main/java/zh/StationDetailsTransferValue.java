package zh;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.scheme.domain.model.ServiceStationByNative;
import ru.yandex.metro.scheme.domain.model.StationDetailsTransfer;

/**
 * The lazy parts of a native transfer: kind 0 the station it starts from, 1 its comment on the
 * transfer line (null when absent), 2 the station it leads to, as shown by its display item.
 */
public final class StationDetailsTransferValue implements Function0<Object> {
    private final StationDetailsTransfer transfer;
    private final int kind;

    public StationDetailsTransferValue(StationDetailsTransfer transfer, int kind) {
        this.transfer = transfer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.StationDetailsTransfer nativeTransfer = transfer.nativeDetails;
        if (kind == 1) {
            com.yandex.metrokit.LocalizedString comment = nativeTransfer.getComment();
            return comment == null ? null : new LocalizedString(comment);
        }
        return new ServiceStationByNative(nativeTransfer.getStationDisplayItem().getStation());
    }
}
