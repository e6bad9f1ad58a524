/*
 * Thin wrappers that send QuickBlox user sign-up, sign-in and sign-out requests asynchronously.
 * Sign-up and sign-in report to the given callback; sign-out has none.
 */
@file:JvmName("QuickBloxServiceKt")

package com.elratec.renretro.activity

import com.quickblox.core.QBEntityCallback
import com.quickblox.users.QBUsers
import com.quickblox.users.model.QBUser

fun signUp(newQbUser: QBUser, callback: QBEntityCallback<QBUser>) {
    QBUsers.signUp(newQbUser).performAsync(callback)
}

fun signIn(currentQbUser: QBUser, callback: QBEntityCallback<QBUser>) {
    QBUsers.signIn(currentQbUser).performAsync(callback)
}

fun signOut() {
    QBUsers.signOut().performAsync(null)
}
