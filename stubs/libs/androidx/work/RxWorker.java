// Stand-in for androidx.work:work-rxjava2's RxWorker of WorkManager 2.3.4 (Maven Central serves only 2.11.2, which
// needs a newer work-runtime): runs createWork() on the worker's background executor and hands its result to WorkManager.
package androidx.work;

import android.content.Context;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        // Nothing here disposes this subscription when work stops, unlike work-rxjava2's RxWorker.
        createWork().subscribeOn(Schedulers.from(getBackgroundExecutor())).subscribe(future::set, future::setException);
        return future;
    }
}
