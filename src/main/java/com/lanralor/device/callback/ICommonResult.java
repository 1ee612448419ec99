/*
 * Callback that receives a single result value of type T.
 */
package com.lanralor.device.callback;

public interface ICommonResult<T> {
    void onResult(T value);
}
