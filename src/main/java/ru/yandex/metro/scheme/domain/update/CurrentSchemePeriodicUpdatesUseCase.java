/*
 * Runs the current-scheme update from WorkManager. The nested Worker takes a
 * CurrentSchemeUpdateUseCase from the application's dependency injector when it is constructed.
 * Each createWork call then issues an update tagged with the worker origin and turns its outcome
 * into a WorkManager result. The outer class only keeps the WorkManager it is given.
 */
package ru.yandex.metro.scheme.domain.update;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.core.metro.feature.update.UpdateRequest;
import app.core.metro.origin.UpdateOrigin;
import app.core.metro.scheme.domain.update.CurrentSchemeUpdateUseCase;
import app.core.metro.scheme.domain.update.UpdateErrorAction;
import app.core.metro.scheme.domain.update.UpdateResultFallback;
import app.core.metro.scheme.domain.update.UpdateSuccessAction;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.metro.app.MetroApplication;

public final class CurrentSchemePeriodicUpdatesUseCase {

    public final WorkManager workManager;

    public CurrentSchemePeriodicUpdatesUseCase(WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    public static final class Worker extends RxWorker {
        /**
         * This field is read during construction, so the application component must already exist
         * when WorkManager creates the worker.
         */
        public CurrentSchemeUpdateUseCase currentSchemeUpdateUseCase =
                MetroApplication.component.getDependencyInjector().currentSchemeUpdateUseCaseProvider.get();

        public Worker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        }

        @Override
        public Single<ListenableWorker.Result> createWork() {
            UpdateRequest request = new UpdateRequest(UpdateOrigin.WORKER);
            CurrentSchemeUpdateUseCase useCase = this.currentSchemeUpdateUseCase;
            if (useCase != null) {
                // When the update completes, the result is Result.success. An error first goes to
                // UpdateErrorAction and is then replaced by UpdateResultFallback's result, so the
                // Single handed to WorkManager does not fail with the update's error.
                Single<ListenableWorker.Result> result = useCase.update(request)
                        .toSingle(ListenableWorker.Result::success).doOnSuccess(UpdateSuccessAction.INSTANCE)
                        .doOnError(UpdateErrorAction.INSTANCE).onErrorReturn(UpdateResultFallback.INSTANCE);
                return result;
            }
            // Reached only if the field is null. The throw below is never reached, because this
            // call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("currentSchemeUpdateUseCase");
            throw null;
        }
    }
}
