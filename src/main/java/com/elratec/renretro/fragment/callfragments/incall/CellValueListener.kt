/*
 * Keeps one game cell in sync with the database by listening to that cell's value. When the value
 * is absent, it writes 2. When the cell reads 2 and the friend avatar is selected, it writes this
 * player's mark and passes the active player to the opponent.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CellValueListener(private val fragment: InCallGameXOFragment,private val index: Int) :
    ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.value != null) {
            // Any value that is not numeric makes toInt throw NumberFormatException.
            val value = "${dataSnapshot.value}".toInt()
            if (value == 2
                && fragment.binding?.friendAvatarUser?.isSelectedUser() == true
            ) {
                // The visible mark decides what is written: 0 while the ring shows, or 1 while the
                // X shows. If neither is visible, nothing is written and the turn stays.
                when {
                    fragment.binding?.myRing?.visibility == View.VISIBLE -> {
                        fragment.gameStateRef.child("state$index").setValue(0)
                        fragment.activePlayerRef.setValue(fragment.oppositeID)
                    }
                    fragment.binding?.myX?.visibility == View.VISIBLE -> {
                        fragment.gameStateRef.child("state$index").setValue(1)
                        fragment.activePlayerRef.setValue(fragment.oppositeID)
                    }
                }
            }
        } else {
            fragment.gameStateRef.child("state$index").setValue(2)
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
