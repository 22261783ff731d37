package com.yandex.passport.internal.network.requester;

import com.yandex.passport.legacy.async.ResultCallback;
import com.yandex.passport.legacy.lx.ResultTransformer;

/**
 * A step of a legacy task chain (legacy/lx/ChainedTask): kind 0 builds the next task from a
 * value ({@link #transform}), kind 1 is handed the chain's value ({@link #onResult}).
 */
public interface ImagePaintListener extends ResultTransformer, ResultCallback {
}
