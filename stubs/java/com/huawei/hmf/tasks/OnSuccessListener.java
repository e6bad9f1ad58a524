// Stand-in for Huawei HMS (hmf tasks), not the real library.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
