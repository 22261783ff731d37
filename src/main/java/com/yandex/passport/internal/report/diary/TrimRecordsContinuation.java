package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrimRecordsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryRepository repository;

    public TrimRecordsContinuation(DiaryRepository diaryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = diaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // trimRecords is the repository's range step doWriteDiary. The zeros and null are resume placeholders, not real limits.
        return this.repository.doWriteDiary(0L, 0L, null, this);
    }
}
