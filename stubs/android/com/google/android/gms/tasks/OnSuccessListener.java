/*
 * Stands in for Play services' OnSuccessListener (play-services-tasks): told the result of a
 * {@link Task} that succeeded.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
