/*
 * Wraps a BackgroundTask's worker. When the work ends, done turns the outcome into a message on
 * BackgroundTask.handler: message 1 carries the result, and message 3 is sent on cancellation. A
 * failure in doInBackground is rethrown as a RuntimeException on the pool thread instead of being
 * posted.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
    final BackgroundTask owner;

    TaskFuture(BackgroundTask backgroundTask, Callable callable) {
        super(callable);
        this.owner = backgroundTask;
    }

    @Override
    protected final void done() {
        Object obj = null;
        
        try {
        	obj = get();
        } catch (InterruptedException e2) {
        	// An interrupt is only logged; the code then falls through and posts message 1 with a
        	// null result.
        	Log.w("AsyncTask", e2);
        } catch (ExecutionException e3) {
        	throw new RuntimeException("An error occured while executing doInBackground()", e3.getCause());
        } catch (CancellationException e) {
        	// Cancellation posts a null result and returns early, so message 1 is not also sent.
        	BackgroundTask.handler.obtainMessage(3, new TaskResult(owner, null)).sendToTarget();
                return;
        } catch (Throwable th) {
        	throw new RuntimeException("An error occured while executing doInBackground()", th);
        }

        BackgroundTask.handler.obtainMessage(1, new TaskResult(this.owner, obj)).sendToTarget();
    
    }
}
