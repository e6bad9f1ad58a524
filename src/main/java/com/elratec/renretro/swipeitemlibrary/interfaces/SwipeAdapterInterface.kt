/*
 * Adapter contract giving the swipe layout resource per position and a dataset-changed
 * notification.
 */
package com.elratec.renretro.swipeitemlibrary.interfaces

interface SwipeAdapterInterface {
    fun getSwipeLayoutResourceId(position: Int): Int
    fun notifyDatasetChanged()
}
