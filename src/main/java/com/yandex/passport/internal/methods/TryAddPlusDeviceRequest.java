package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportUid;

import java.util.Arrays;
import java.util.List;

/**
 * Adds the device to the plus account of {@link #uid}, for a service and a brand; its result is
 * whether it was added (`TryAddPlusDevicePerformer` reads it).
 */
public final class TryAddPlusDeviceRequest extends BaseMethod {
    public static final BundleCodec SERVICE = new RequestParameterName(21, "service");
    public static final BundleCodec BRAND = new RequestParameterName(21, "brand");
    public static final BundleCodec ADDED = new BooleanBundleEntry("plus_device_added");

    public final HandlerArgument<PassportUid> uid;
    public final HandlerArgument<String> service;
    public final HandlerArgument<String> brand;

    public TryAddPlusDeviceRequest(final PassportUid uid, final String service, final String brand) {
        super(MethodKind.TryAddPlusDevice);
        this.uid = new HandlerArgument<>(CodecHolder.UID, uid);
        this.service = new HandlerArgument<>(SERVICE, service);
        this.brand = new HandlerArgument<>(BRAND, brand);
    }

    @Override
    public final List<HandlerArgument<?>> getArguments() {
        return Arrays.asList(uid, service, brand);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return ADDED;
    }
}
