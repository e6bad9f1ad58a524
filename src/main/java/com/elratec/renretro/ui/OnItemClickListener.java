/*
 * Generic callback that receives the item a user selected.
 */
package com.elratec.renretro.ui;

public abstract interface OnItemClickListener<T> {
    void onItemClick(T item);
}
