/*
 * Wraps one private SharedPreferences file that holds keys for the session token, user id, level
 * and speaker status, plus JSON-encoded maps of removed chats, removed conversations and muted
 * conversations. Every write goes through an editor and apply(), so the in-memory value changes at
 * once while the disk write happens in the background. Reads ask the platform for the same named
 * file each time, so separate instances built from any Context of the app see the same data.
 * String reads return null when a key is absent, and the map readers rely on Gson turning a null
 * string into null.
 */
package com.elratec.renretro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratec.renretro.model.User;
import com.elratec.renretro.model.user.UserX;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class BIDPersistanceLayer {
    public static final String TOKEN="CREDENTIAL";
    private Context context ;
    private static final String FILENAME = "FILE_BID";
    /**
     * Holds the same name as FILENAME, and every read and write in this class uses this constant,
     * so both names point at one file.
     */
    private static final String FILENAME_V2 = "FILE_BID";
    public static final String USER_ID = "USERID" ;
    public static final String USER_SPEAKER_STATUS ="USER_SPEAKER_STATUS";
    public static final String USER_LEVEL ="USERLEVEL" ;
    public static final String REMOVED_CHAT ="REMOVED_CHAT" ;
    public static final String MUTED_CONVERSATIONS = "MUTED_CONVERSATION_IDS";
    public static final String REMOVED_CONVERSATIONS = "REMOVED_CONVERSATIONS";
    public static final String USER_LOCATION_TIME ="USER_LOCATION_TIME";
    public BIDPersistanceLayer(Context context){
        this.context=context ;
    }
    /**
     * Public entry for string writes; the typed store overloads and the level and token helpers
     * all funnel through here.
     */
    public void store(final String key,String value){
        storeV2(key,value);
    }
    private void storeV2(final String key,String value){
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public void deleteFromStore(final String key){
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        editor.remove(key);
        editor.apply();

    }
    /**
     * Returns null when the key was never written or has been deleted, so callers must handle
     * null.
     */
    public String storedValue(final String key){
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        String value= sharedPref.getString(key,null);
        if(value==null) {
            return null ;
        }else{
            return value ;
        }
    }
    /**
     * Logs the level name and number first, so user.getLevel() must be non-null; only the token
     * and object id are then saved.
     */
    public void store(User user){
     Log.v("USER",user.getLevel().getName()+" "+user.getLevel().getLevel());
     store(TOKEN,user.getToken());
     store(USER_ID,user.getObjectId());
    }
    public void updateTkn(String tkn){
     store(TOKEN,tkn);
    }
    /**
     * Writes an empty token and then removes the key; both edits apply in order, so the key ends
     * up absent and storedValue(TOKEN) returns null.
     */
    public void removeTkn(){
     store(TOKEN,"");
     deleteFromStore(TOKEN);
    }
    public void store(UserX user){
        store(USER_ID,user.getId());
    }
    /**
     * Saves the given token instead of the one carried by the user object.
     */
    public void store(User user ,String tkn){
        store(TOKEN,tkn);
        store(USER_ID,user.getObjectId());
    }

    /**
     * Clears only the session keys; the removed-chat, removed-conversation and muted maps are
     * kept.
     */
    public void removeUser(){
        deleteFromStore(TOKEN);
        deleteFromStore(USER_ID);
        deleteFromStore(USER_SPEAKER_STATUS);
        deleteFromStore(USER_LEVEL);
    }

    public void storeLevel(String level){
        store(USER_LEVEL,level);
    }

    public String storedUserId(){
       return storedValue(USER_ID);
    }
    public void remoteLevel(){
        deleteFromStore(USER_LEVEL);
    }

    //REMOVEABLE CONSERVATION

    public void saveConservationList(HashMap<String, String> removeConservationsList) {
        // Serialises the whole map as one JSON string under REMOVED_CONVERSATIONS, replacing the
        // earlier value rather than merging with it.
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        String json =new Gson().toJson(removeConservationsList);
        Log.v("MessageList" ,json);
        editor.putString(REMOVED_CONVERSATIONS,json);
        editor.apply();
    }

    /**
     * Returns null when nothing has been saved yet, because Gson yields null for a null JSON
     * string; callers must create their own map in that case.
     */
    public HashMap<String, String> getRemovedConservation() {
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        HashMap<String , String> removeConservationIds =null ;
        String json=sharedPref.getString(REMOVED_CONVERSATIONS, null);
        removeConservationIds =  new Gson().fromJson(json,
                new TypeToken<HashMap<String, String>>() {
                }.getType());
        if(removeConservationIds !=null) {
            Log.v("MessageList" ,removeConservationIds.toString());
        }
        return  removeConservationIds ;
    }

    // REMOVED CHAT HASHMAP
    public HashMap<String, String> getRemoveChats() {
        // Unlike the conversation reader, a missing entry is replaced by a new map holding one
        // placeholder pair that is saved back at once, so later reads find a stored map and the
        // result is never null.
        HashMap<String, String> removedChats  = null;
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        String json=sharedPref.getString(REMOVED_CHAT, null);
            removedChats= new Gson().fromJson(json,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
        if(removedChats == null) {
            removedChats = new HashMap<>();
            removedChats.put("TEST" ,"TEST");
            saveChats(removedChats);
        }
        return removedChats;
    }

    public void saveChats(HashMap<String, String> removedChats ) {
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        editor.putString(REMOVED_CHAT,new Gson().toJson(removedChats));
        editor.apply();

    }

    // MUTED CONSERVATIONS
    public HashMap<String, Long> getMutedConservation() {
        // Values are Longs; returns null when no muted map has been saved.
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        HashMap<String , Long> mutedConversationIds =null ;
        String json=sharedPref.getString(MUTED_CONVERSATIONS, null);
        mutedConversationIds =  new Gson().fromJson(json,
                new TypeToken<HashMap<String, Long>>() {
                }.getType());
        return  mutedConversationIds ;
    }

    /**
     * Overwrites the whole muted map as one JSON string, so pass the full map, not only the
     * changes.
     */
    public void saveMutedConservationList(HashMap<String, Long> mutedConversationIds) {
        SharedPreferences sharedPref = context.getSharedPreferences(FILENAME_V2,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        String json =new Gson().toJson(mutedConversationIds);
        editor.putString(MUTED_CONVERSATIONS,json);
        editor.apply();
    }


}
