package unnamed;

import com.yandex.promolib.tasks.GetUuidTask;

/** Stand-in for the maker's old promo library's uuid callback (not in the tree): hands the start-up result to the task. */
public final class UuidCallback implements StartupCallback {
    private final GetUuidTask task;

    public UuidCallback(GetUuidTask task) {
        this.task = task;
    }

    @Override
    public void onResult(StartupResult result) {
        task.onStartupComplete(result);
    }
}
