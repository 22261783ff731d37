/*
 * Continuation state for EsiaRepository.handleCommand. It keeps the command, the picture response
 * and the resume value across suspension, and on resume it re-enters handleCommand with itself.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.social.esia.EsiaRepository;
import com.yandex.passport.sloth.data.PictureSelection;
import com.yandex.passport.sloth.data.SlothAction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebCardEsiaContinuation extends ContinuationImpl {

    public SlothAction command;

    public PictureSelection response;

    public Object result;

    public int flags;

    public final EsiaRepository owner;

    public WebCardEsiaContinuation(final EsiaRepository owner, final ContinuationImpl o) {
        super(o);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume, so handleCommand continues from this
        // saved state.
        flags |= Integer.MIN_VALUE;
        return owner.handleCommand(this);
    }
}
