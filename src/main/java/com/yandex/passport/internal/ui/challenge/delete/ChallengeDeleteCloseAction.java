/*
 * Wraps a SlothController in a one-argument function that closes it. invoke ignores its argument,
 * and every kind value leads to the same close call and a Unit result.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.sloth.SlothController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChallengeDeleteCloseAction implements Function1 {
    public final int kind;
    public final SlothController session;

    public ChallengeDeleteCloseAction(SlothController controller, int kind) {
        this.kind = kind;
        this.session = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0, 1 and any other kind each close the session, so kind does not change what
        // happens.
        switch (this.kind) {
            case 0:
                this.session.close();
                return Unit.INSTANCE;
            case 1:
                this.session.close();
                return Unit.INSTANCE;
            default:
                this.session.close();
                return Unit.INSTANCE;
        }
    }
}
