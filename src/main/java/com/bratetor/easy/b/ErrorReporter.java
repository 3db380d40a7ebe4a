/*
 * Runnable posted to the fetch task's handler that reports an ApiException to the task listener's
 * onError, with the task key, error code and message.
 */
package com.bratetor.easy.b;

import com.bratetor.android.api.errors.ApiException;

class ErrorReporter implements Runnable {

    final SourceCallback owner;

    final Object error;

    ErrorReporter(SourceCallback owner, Object error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.task.getListener().onError(owner.task.getKey(),
                ((ApiException) error).getErrorCode(),
                ((ApiException) error).getMessage());
    }
}
