/*
 * Stands in for Play services' Tasks (play-services-tasks): makes a task that has succeeded.
 */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }
}
