package ru.yandex.metro.scheme.domain.update;

import a2.a.y;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.core.metro.feature.update.UpdateRequest;
import app.core.metro.global.di.AppComponentImpl;
import app.core.metro.origin.UpdateOrigin;
import app.core.metro.scheme.domain.update.CurrentSchemeUpdateUseCase;
import app.core.metro.scheme.domain.update.UpdateErrorAction;
import app.core.metro.scheme.domain.update.UpdateResultFallback;
import app.core.metro.scheme.domain.update.UpdateSuccessAction;

import c2.p.d.l;

import ru.yandex.metro.app.MetroApplication;

import x1.b0.f0;
import x1.b0.o;

public final class CurrentSchemePeriodicUpdatesUseCase {

    public final f0 workManager;

    public CurrentSchemePeriodicUpdatesUseCase(f0 workManager) {
        l.e(workManager, "workManager");
        this.workManager = workManager;
    }

    public static final class Worker extends RxWorker {
        /**
         * The use case is fetched from the application component when the worker is constructed,
         * so that component must already exist.
         */
        public CurrentSchemeUpdateUseCase currentSchemeUpdateUseCase =
                ((AppComponentImpl) MetroApplication.getInstance().component).currentSchemeUpdateUseCaseProvider.get();

        public Worker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
            l.e(context, "context");
            l.e(workerParameters, "workerParams");
        }

        @Override
        public y<ListenableWorker.a> g() {
            UpdateRequest request = new UpdateRequest(UpdateOrigin.WORKER);
            CurrentSchemeUpdateUseCase useCase = this.currentSchemeUpdateUseCase;
            if (useCase != null) {
                y result = useCase.update(request).s(new o()).f(UpdateSuccessAction.INSTANCE)
                        .g(UpdateErrorAction.INSTANCE).b(UpdateResultFallback.INSTANCE);
                l.d(result, "currentSchemeUpdateUseCa\u2026(e)\n                    }");
                return result;
            }
            // Reached only if the field was cleared after construction; the method then always
            // throws.
            l.k("currentSchemeUpdateUseCase");
            throw null;
        }
    }
}
