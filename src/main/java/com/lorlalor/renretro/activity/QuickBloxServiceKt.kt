/*
 * Top-level helpers that run the QuickBlox sign-up, sign-in and sign-out requests asynchronously;
 * sign-out passes a null callback, so its result is not reported.
 */
@file:JvmName("QuickBloxServiceKt")

package com.lorlalor.renretro.activity

import com.quickblox.core.QBEntityCallback
import com.quickblox.users.QBUsers
import com.quickblox.users.model.QBUser

fun signUp(newQbUser: QBUser, callback: QBEntityCallback<QBUser>) {
    QBUsers.signUp(newQbUser).performAsync(callback);
}

fun signIn(currentQbUser: QBUser, callback: QBEntityCallback<QBUser>) {
    QBUsers.signIn(currentQbUser).performAsync(callback);
}

fun signOut() {
    QBUsers.signOut().performAsync(null);
}
