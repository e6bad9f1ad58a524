// Stand-in for Bee (orhanobut debug panel) (ContentHolder), not the real library.
package com.orhanobut.bee;

/** One row of the panel's log list. */
interface ContentHolder {
    String getContent();
}
