package com.yandex.passport.internal.methods;

/**
 * The result codec of a method that answers nothing (UploadDiaryMethod,
 * SetVpnChallengeActivityDisabledMethod), the same as CodecHolder.UNIT; the kind number its
 * callers pass names no other codec here.
 */
public final class MethodMetadata extends CodecHolder {

    public static final MethodMetadata INSTANCE = new MethodMetadata(8);

    public MethodMetadata(int kind) {
        super(1, "unit");
    }
}
