/*
 * execute only wraps the Callable, and nothing runs until Task.subscribe. subscribe runs the
 * Callable on RxJava's io scheduler and delivers the outcome on the Android main thread. Each call
 * to subscribe runs the Callable again.
 */
package surveys.sdk.core.tasks;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Runs the survey module's tasks off the main thread and hands their results to the main thread.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static <T> Task<T> execute(Callable<T> callable) {
        return new Task<>(callable);
    }

    /**
     * A task not started yet: subscribe starts it. Either callback may be null; a task that
     * returns null reaches onSuccess with null.
     */
    public static final class Task<T> {
        private final Callable<T> callable;

        Task(Callable<T> callable) {
            this.callable = callable;
        }

        public void subscribe(ResultCallback<T> onSuccess, ResultCallback<Throwable> onError) {
            // Maybe.fromCallable treats a null return as completion without a value, which is why
            // the completion branch hands null to onSuccess.
            Maybe.fromCallable(callable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> deliver(onSuccess, result), error -> deliver(onError, error),
                            () -> deliver(onSuccess, null));
        }

        private static <R> void deliver(ResultCallback<R> callback, R value) {
            if (callback != null) {
                callback.accept(value);
            }
        }
    }
}
