/*
 * Callback that receives the clicked item of type T.
 */
package com.lorlalor.renretro.ui;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
