package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrimEntriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryRepository repository;

    public TrimEntriesContinuation(DiaryRepository diaryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = diaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // trimEntries is the repository's range step doUpdateDiary. The zeros and null are resume placeholders, not real limits.
        return this.repository.doUpdateDiary(0L, 0L, null, this);
    }
}
