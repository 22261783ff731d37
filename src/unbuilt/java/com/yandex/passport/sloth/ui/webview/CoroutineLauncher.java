package com.yandex.passport.sloth.ui.webview;

import Yc.B_2;
import Yc.z_2;

import com.yandex.passport.sloth.ui.SlothUiInteractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * When invoked, launches one of three blocks on scope; action selects which.
 */
public final class CoroutineLauncher implements Function0 {
    public final int action;
    public final z_2 scope;
    public final SlothUiInteractor host;

    public CoroutineLauncher(z_2 scope, SlothUiInteractor host, int action) {
        this.action = action;
        this.scope = scope;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // 0 launches the update block, 1 the finish block, any other value the error block; none
        // is awaited before returning.
        switch (action) {
            case 0:
                {
                    UpdateBlock block = new UpdateBlock(host, null);
                    B_2.y(scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FinishBlock block = new FinishBlock(host, null);
                    B_2.y(scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ErrorBlock block = new ErrorBlock(host, null);
                    B_2.y(scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
