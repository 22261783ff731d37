/*
 * Suspended frame for DiaryRepository.loadEntries, which it calls again with itself on resume.
 * Besides the owner, it has a repository slot and an int flag that nothing here reads.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEntriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryRepository owner;

    public DiaryRepository repository;
    public int flag;

    public LoadEntriesContinuation(DiaryRepository diaryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = diaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEntries(this);
    }
}
