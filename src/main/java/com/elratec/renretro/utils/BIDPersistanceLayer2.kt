/*
 * Keeps the signed-in user's token and id, a stored speaker choice and several chat-related maps
 * in one private SharedPreferences file named by FILENAME, each under a key from the companion
 * object. Every writer opens an editor, puts or removes one key and calls apply, so reads through
 * this object see the new value at once while the disk write finishes later. User objects are
 * reduced to plain id and token strings. The speaker text is read back as an audio-device enum.
 * Conversation and chat maps are stored as Gson JSON text and parsed back with a TypeToken for
 * their map type. removeUser clears four of the keys at sign-out.
 */
package com.elratec.renretro.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.elratec.renretro.model.User
import com.elratec.renretro.model.user.UserX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quickblox.videochat.webrtc.AppRTCAudioManager
import java.util.HashMap

class BIDPersistanceLayer2(var context : Context) {
    private val FILENAME : String = "FILE_BID2"
    /**
     * Assigned in init, so it is set before any method runs and the !! checks below pass.
     */
    private var preferences : SharedPreferences
    private val gson: Gson


    init {
        // Only this app can read these keys.
        preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
        // Shared parser for the chat and mute maps; saveConservationList and
        // getRemovedConservation create their own Gson instead, which reads and writes these
        // string maps the same way.
        gson = Gson()
    }


    /**
     * Writes one string; apply updates the in-memory copy immediately, so a following storedValue
     * call already returns it.
     */
    fun store(key : String, value: String){
        val editor = preferences!!.edit()
        editor.putString(key,value)
        editor.apply()
    }

    /**
     * Removing a key that is not stored leaves the file unchanged.
     */
    fun deleteFromStore(key: String){
        val editor = preferences!!.edit()
        editor.remove(key)
        editor.apply()
    }

    private fun storedString(key: String) : String {
        return preferences!!.getString(key,"")!!
    }


    /**
     * Returns the stored string, or defaultValue when the key is absent; the elvis operator also
     * turns a null result from getString into defaultValue.
     */
    fun storedValue(key: String, defaultValue : String = ""): String{
        return preferences!!.getString(key, "$defaultValue")?:defaultValue
    }



    /**
     * Saves only the token and objectId; the level's name and number go to the log and are not
     * stored.
     */
    fun store(user: User) {
        Log.v("USER","${user.level.name} ${user.level.level}")
        store(TOKEN, user.token)
        store(USER_ID, user.objectId)
    }

    fun store(user: UserX) {
        store(USER_ID, user.id)
    }

    /**
     * token must be non-null: a null token throws at the !! before either key is written.
     */
    fun store(user: User,token : String?) {
        store(TOKEN, token!!)
        store(USER_ID, user.objectId)
    }

    /**
     * Matching is exact and case-sensitive, so "BLUETOOTH" gives BLUETOOTH while "bluetooth", any
     * other text or an absent key (which yields the default "SPEAKER_PHONE") gives SPEAKER_PHONE.
     */
    fun storedSpeaker(): AppRTCAudioManager.AudioDevice{
        val value = storedValue(SPEAKER_STATUS,"SPEAKER_PHONE")
        Log.v("BIDSPEAKER", "stored: $value")

        return when(value){
            "EARPIECE" -> AppRTCAudioManager.AudioDevice.EARPIECE
            "WIRED_HEADSET" -> AppRTCAudioManager.AudioDevice.WIRED_HEADSET
            "BLUETOOTH" -> AppRTCAudioManager.AudioDevice.BLUETOOTH
            else -> AppRTCAudioManager.AudioDevice.SPEAKER_PHONE
        }
    }


    /**
     * Clears the token, user id, USER_SPEAKER_STATUS and level; SPEAKER_STATUS, NOTIFY_TOKEN and
     * the conversation, chat and mute maps stay stored.
     */
    fun removeUser(){
        deleteFromStore(TOKEN)
        deleteFromStore(USER_ID)
        deleteFromStore(USER_SPEAKER_STATUS)
        deleteFromStore(USER_LEVEL)
    }

    fun storedUserId() : String{
        return storedValue(USER_ID)
    }

    /**
     * A null map is written as the JSON text null, which getRemovedConservation parses back to
     * null.
     */
    fun saveConservationList(conversationIds: HashMap<String, String>?) {
        val editor = preferences!!.edit()
        val jsonString = Gson().toJson(conversationIds)
        Log.v("MessageList", jsonString)
        editor.putString(REMOVED_CONVERSATIONS, jsonString)
        editor.apply()
    }

    /**
     * Returns null both when nothing was ever saved and when a null map was saved; otherwise a new
     * map parsed from the stored JSON.
     */
    fun getRemovedConservation() : HashMap<String, String>? {
        val chats = Gson().fromJson<HashMap<String, String>>(
                preferences!!.getString(REMOVED_CONVERSATIONS, null),
                object : TypeToken<HashMap<String, String>>() {

                }.type)
       chats?.let{ Log.v("MessageList", it.toString()) }
        return chats

    }

    /**
     * Never returns null: when REMOVED_CHAT is absent it builds a map with a single TEST entry,
     * saves it with saveChats and returns it, so the next call reads that same entry back.
     */
    fun getRemoveChats() : HashMap<String,String>{
        val mapType = object : TypeToken<HashMap<String, String>>() {}.type
        var removedMessages : HashMap<String,String>? = gson.fromJson(preferences!!.getString(REMOVED_CHAT, null),mapType)

        if(removedMessages == null){

            removedMessages = HashMap()
            removedMessages.put("TEST","TEST")
            saveChats(removedMessages)

        }
        return removedMessages!!

    }

    fun saveChats(messageIds: HashMap<String, String>) {
        val editor = preferences!!.edit()
        editor.putString(REMOVED_CHAT, gson.toJson(messageIds))
        editor.apply()
    }






    /**
     * Values come back as Long because of the TypeToken, matching what saveMutedConservationList
     * writes; null when nothing is stored.
     */
    fun getMutedConservation() : HashMap<String, Long>? {
        val mapType = object : TypeToken<HashMap<String, Long>>() {}.type
        return gson.fromJson<HashMap<String,Long>>(preferences!!.getString(MUTED_CONVERSATIONS,null),mapType)

    }

    /**
     * Like saveConservationList, a null argument is stored as the JSON text null and reads back as
     * null.
     */
    fun saveMutedConservationList(mutedConversationIds : HashMap<String,Long>?){
        val editor = preferences!!.edit()
        editor.putString(MUTED_CONVERSATIONS, gson.toJson(mutedConversationIds))
        editor.apply()
    }

    fun storeNotificationToken(token : String){
        store(NOTIFY_TOKEN, token)
    }





    companion object {
        //Mark - Keys

        val TOKEN = "CREDENTIAL"
        val NOTIFY_TOKEN = "NOTIFY_TOKEN"
        val USER_ID = "USERID"
        val USER_LEVEL = "USERLEVEL"
        val USER_SPEAKER_STATUS = "USER_SPEAKER_STATUS"
        val SPEAKER_STATUS = "SPEAKER_STATUS"
        val USER_LOCATION_TIME = "USER_LOCATION_TIME"
        val REMOVED_CONVERSATIONS = "REMOVED_CONVERSATIONS"
        val REMOVED_CHAT = "REMOVED_CHAT"
        val MUTED_CONVERSATIONS = "MUTED_CONVERSATION_IDS"
        val REMOVED_CONVERSTAION_MESSAGEIDS = "REMOVED_CONVERSTAION_MESSAGEIDS"

    }


}
