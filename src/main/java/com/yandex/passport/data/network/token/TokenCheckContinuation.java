/*
 * Holds the suspended state of AccountsUpdater.checkToken, including a RequestBuilder; on resume
 * it saves the delivered result and calls checkToken again with itself.
 */
package com.yandex.passport.data.network.token;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenCheckContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public RequestBuilder L$0;
   public final AccountsUpdater this$0;

   public TokenCheckContinuation(final AccountsUpdater this$0, final ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // The flag in the top bit of label lets checkToken continue from its saved step instead of
      // treating this as a new call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.checkToken(null, this);
   }
}
