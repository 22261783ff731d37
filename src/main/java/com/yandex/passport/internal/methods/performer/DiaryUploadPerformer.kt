/*
 * Uploads the diary: perform checks that the method is an UploadDiaryMethod, then blocks the
 * calling thread while DiaryRepository runs on its dispatcher with Unit, returning its result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.UploadDiaryMethod
import com.yandex.passport.internal.report.diary.DiaryRepository
import kotlinx.coroutines.runBlocking

class DiaryUploadPerformer(
    private val diaryUploader: DiaryRepository
) : MethodPerformer<BaseMethod> {
    override fun perform(method: BaseMethod): Any = runBlocking {
        method as UploadDiaryMethod
        diaryUploader.runOnDispatcher(Unit)
    }
}
