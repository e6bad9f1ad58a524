/*
 * Reacts to a Firebase value. When the snapshot's value as text equals the fragment's myID, it
 * calls finishImageQuickly(true), and otherwise finishImageQuickly(false). A cancelled read is
 * ignored.
 */
package com.elratec.renretro.fragment.callfragments.incall

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class SnapshotValueListener(private val fragment: InCallGameFragment) : ValueEventListener {



    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.value.toString() == fragment.myID) fragment.finishImageQuickly(true)
        else fragment.finishImageQuickly(false)
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
