/*
 * Provides one shared upload-diary call that overrides only its result codec, a static
 * MethodMetadata built with 8 and shared by all instances.
 */
package com.yandex.passport.internal.methods;

public final class UploadDiaryMethod extends BaseMethod {
    public static final UploadDiaryMethod INSTANCE;
    public static final MethodMetadata metadata;

    static {
        INSTANCE = new UploadDiaryMethod(MethodKind.UploadDiary);
        metadata = new MethodMetadata(8);
    }

    public UploadDiaryMethod(final MethodKind type) {
        super(type);
    }

    @Override
    public final BundleCodec getResultHandler() {
        return metadata;
    }
}
