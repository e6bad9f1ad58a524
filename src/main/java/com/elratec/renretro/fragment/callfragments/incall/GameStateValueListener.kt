/*
 * Watches the match game's shared state in Firebase and resolves a turn when two cards are face
 * up. Each change reads the child nodes state0 to state19, and each node holds a position code and
 * an emoji. Code 1 marks a face-up card, and the writes below set 2 for a matched card and 0 for a
 * hidden one. A matching pair is written as 2, recorded in the activity's statesMatches, and adds
 * one to the score. A mismatch is set back to 0 after 200 ms and the turn passes to the opponent.
 * fragment.waitingClick blocks clicks while these writes are pending.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.os.Handler
import android.os.Looper
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.model.MatchModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class GameStateValueListener(private val fragment: InCallMatchGameFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {

        val pairList = ArrayList<MatchModel>()
        val newList = ArrayList<Int>()
        // Only indexes 0 to 19 are read, and nodes with no value are skipped.
        for (i in 0 until 20) {
            if (snapshot.child("state" + i).value != null) {
                val map: HashMap<String, Any> =
                    snapshot.child("state" + i).value as HashMap<String, Any>

                // position must parse as an Int or toInt throws, and a missing emoji becomes the
                // text "null".
                val card = MatchModel(map["position"].toString().toInt(), map["emoji"].toString())

                if (card.position == 1) {
                    // newList holds node indexes in the same order as pairList, so newList[k] is
                    // the node of pairList[k]. For example, face-up state3 and state7 give [3, 7].
                    newList.add(i)
                    pairList.add(card)
                }
            }
        }

        // Two cards are face up: keep them on a match, otherwise turn them back and pass the turn
        if (pairList.size == 2) {
            fragment.waitingClick = true

            if (pairList[0].emoji.equals(pairList[1].emoji)) {

                (fragment.activity as? CallActivity)?.statesMatches?.apply {
                    // The contains checks keep statesMatches free of duplicates when the snapshot
                    // fires again with the same pair.
                    if (!contains(newList[0]))
                        add(newList[0])
                }

                (fragment.activity as? CallActivity)?.statesMatches?.apply {
                    if (!contains(newList[1]))
                        add(newList[1])
                }

                // The second write starts only after the first succeeds. If either write fails,
                // waitingClick stays true.
                fragment.gameStateRef!!.child("state" + newList[0])
                    .setValue(MatchModel(2, pairList[0].emoji)).addOnCompleteListener {
                        if (it.isSuccessful) {
                            fragment.gameStateRef!!.child("state" + newList[1])
                                .setValue(MatchModel(2, pairList[1].emoji))
                                .addOnCompleteListener { secondWrite ->
                                    if (secondWrite.isSuccessful) {
                                        if (fragment.binding?.score1 != null) {
                                            // The score is read back from the TextView text, so
                                            // "4" becomes 5. That same value is then written under
                                            // myID in scoreRef.
                                            val count = (fragment.binding?.score1?.text.toString().toInt() + 1)
                                            fragment.binding?.score1?.text = "$count"
                                            fragment.scoreRef?.child(fragment.myID)
                                                ?.setValue(fragment.binding?.score1?.text.toString().toInt())
                                        }
                                        fragment.waitingClick = false
                                    }
                                }
                        }
                    }

            } else {
                fragment.waitingClick = true
                val handler = Handler(Looper.getMainLooper())
                // The mismatched cards stay face up for 200 ms on the main looper before both are
                // written back as 0.
                handler.postDelayed({

                    fragment.gameStateRef!!.child("state" + newList[0])
                        .setValue(MatchModel(0, pairList[0].emoji)).addOnCompleteListener {
                            if (it.isSuccessful) {
                                fragment.gameStateRef!!.child("state" + newList[1])
                                    .setValue(MatchModel(0, pairList[1].emoji))
                                    .addOnCompleteListener {
                                        if (it.isSuccessful) {
                                            // The turn passes to oppositeID only after both cards
                                            // have been hidden.
                                            fragment.activePlayerRef
                                                ?.setValue(fragment.oppositeID)
                                        }

                                    }

                            }

                        }

                }, 200)
            }

        } else if (pairList.size == 1) {
            // A single face-up card re-enables clicks. With none, or with more than two, the flag
            // is left as it was.
            fragment.waitingClick = false
        }
    }


    override fun onCancelled(error: DatabaseError) {

    }
}
