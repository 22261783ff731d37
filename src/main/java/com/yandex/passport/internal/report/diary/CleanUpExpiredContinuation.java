/*
 * Holds the suspended state of DiaryRepository.cleanUpExpired and calls that method again, passing
 * itself, each time the coroutine resumes. This class never reads its time, count, collection and
 * iterator slots.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class CleanUpExpiredContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryRepository owner;

    public long cutoff;
    public long now;
    public long checkpoint;
    public long lastUpdate;
    public long limit;
    public long maxAge;
    public int count;
    public int index;
    public Collection expired;
    public Collection entries;
    public Iterator iterator;

    public CleanUpExpiredContinuation(DiaryRepository diaryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = diaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin coroutine pattern, setting the sign bit of label tells the method below
        // that it is being resumed with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanUpExpired(this);
    }
}
