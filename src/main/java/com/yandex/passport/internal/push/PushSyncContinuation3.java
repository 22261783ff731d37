/*
 * Carries PushSender.send across suspensions: each resume stores the delivered value and calls
 * send again with this object, so values held in these fields, such as the iterator, are available
 * on re-entry.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.core.Uid;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushSyncContinuation3 extends ContinuationImpl {
   public PushRequest request;
   public Uid uid;
   public PushSender sender;
   public Collection collection;
   public Iterator iterator;
   public int count;
   public int index;
   public int limit;
   public int retryCount;
   public Object result;
   /**
    * ORing in the sign bit keeps the low bits: state 2 becomes -2147483646, and clearing the bit
    * gives 2 again.
    */
   public int state;
   public final PushSender owner;

   public PushSyncContinuation3(PushSender owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend function.
      this.state |= Integer.MIN_VALUE;
      return this.owner.send(null, null, this);
   }
}
