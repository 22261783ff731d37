/*
 * Keeps the suspended state of ChooserContinuation.refreshToken, including a RequestBuilder; on
 * resume the result is saved and refreshToken is re-entered with this frame.
 */
package com.yandex.passport.data.network.token;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public RequestBuilder L$0;
   public final ChooserContinuation this$0;

   public TokenRefreshContinuation(final ChooserContinuation this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE into label marks a resume, so refreshToken continues from its
      // saved step instead of starting again.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshToken(null, this);
   }
}
