/*
 * Starts tasks and data-source refreshes and wraps each in a Running record. The record is both
 * the sender the task reports to and the handle returned to the caller. Records stay in a list
 * guarded by its own lock until their first outcome. That outcome (data, error or cancel) reaches
 * onPostExecute on the main thread at most once. As a lifecycle observer, the helper cancels all
 * pending records when its owner is destroyed.
 */
package com.valrinor.framework.mvchelper.task;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;

import com.valrinor.framework.mvchelper.mvc.IAsyncDataSource;
import com.valrinor.framework.mvchelper.mvc.RequestHandle;
import com.valrinor.framework.mvchelper.mvc.ResponseSender;
import com.valrinor.framework.mvchelper.okhttp.exception.RequestException;
import com.valrinor.framework.mvchelper.task.imp.SimpleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：执行任务并把结果在主线程交给回调；页面销毁时取消全部任务
 **/
public class TaskHelper<BASE> implements LifecycleObserver {
    /**
     * Shared by all helpers; finishes reached on other threads are posted through it to the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Running<?>> running = new ArrayList<>();

    /**
     * onPreExecute runs on the calling thread before the task starts. An exception thrown by
     * execute is reported as an error instead of propagating. Callers cancel through the returned
     * record, not through the task's own handle.
     */
    public <DATA extends BASE> RequestHandle execute(IAsyncTask<DATA> task, SimpleCallback<DATA> callback) {
        Running<DATA> run = start(task, callback);
        try {
            run.handle = task.execute(run);
        } catch (Exception e) {
            run.sendError(e);
        }
        return run;
    }

    public <DATA extends BASE> RequestHandle execute(IAsyncDataSource<DATA> dataSource, SimpleCallback<DATA> callback) {
        Running<DATA> run = start(dataSource, callback);
        try {
            run.handle = dataSource.refresh(run);
        } catch (Exception e) {
            run.sendError(e);
        }
        return run;
    }

    /**
     * Registration comes before the task starts, so cancel and cancelAll can reach the task from
     * the beginning.
     */
    private <DATA> Running<DATA> start(Object task, SimpleCallback<DATA> callback) {
        Running<DATA> run = new Running<>(task, callback);
        synchronized (running) {
            running.add(run);
        }
        if (callback != null) {
            callback.onPreExecute(task);
        }
        return run;
    }

    /**
     * 取消指定的任务
     */
    public void cancel(Object... tasks) {
        // Matches by equals against the objects given to execute. The loop walks a copy because
        // finish can remove records during it when it runs directly on the main thread.
        List<Object> list = Arrays.asList(tasks);
        for (Running<?> run : snapshot()) {
            if (list.contains(run.task)) {
                run.cancel();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancelAll() {
        for (Running<?> run : snapshot()) {
            run.cancel();
        }
    }

    private List<Running<?>> snapshot() {
        synchronized (running) {
            return new ArrayList<>(running);
        }
    }

    private class Running<DATA> implements ResponseSender<DATA>, RequestHandle {
        final Object task;
        final SimpleCallback<DATA> callback;
        /**
         * Assigned only after execute returns, so it is null while execute is still running.
         */
        RequestHandle handle;
        boolean finished;

        Running(Object task, SimpleCallback<DATA> callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void sendData(DATA data) {
            finish(Code.SUCCESS, null, data);
        }

        @Override
        public void sendError(Exception exception) {
            // An exception that is not a RequestException keeps only its message and gets code -1.
            RequestException e = exception instanceof RequestException ? (RequestException) exception
                    : new RequestException(exception.getMessage());
            finish(Code.EXCEPTION, e, null);
        }

        @Override
        public void cancel() {
            if (handle != null) {
                handle.cancel();
            }
            finish(Code.CANCEL, null, null);
        }

        @Override
        public boolean isRunning() {
            // After a send from a background thread, this stays true until the posted finish runs.
            return !finished;
        }

        /**
         * The first finish to run on the main thread wins: it marks the record done and removes it
         * under the lock, then calls back outside the lock. Example: a worker calls sendData, then
         * the main thread calls cancel before the post runs; CANCEL is delivered and the posted
         * SUCCESS is dropped.
         */
        private void finish(Code code, RequestException e, DATA data) {
            Runnable post = () -> {
                synchronized (running) {
                    if (finished) {
                        return;
                    }
                    finished = true;
                    running.remove(this);
                }
                if (callback != null) {
                    callback.onPostExecute(task, code, e, data);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                post.run();
            } else {
                MAIN.post(post);
            }
        }
    }
}
