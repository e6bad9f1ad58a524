/*
 * Dagger module that builds the Room database when the module is constructed. It then hands out
 * that one database and its UserDao through singleton-scoped bindings.
 */
package com.lorlalor.renretro.module;

import androidx.room.Room;

import com.lorlalor.renretro.BIDApp;
import com.lorlalor.renretro.room.RoomDatabase;
import com.lorlalor.renretro.room.dao.UserDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RoomModule {

    private RoomDatabase roomDatabase;
    private UserDao userDao;

    public RoomModule(BIDApp application) {
        // The database file is named "userDB". If the schema version changes with no migration,
        // the destructive fallback makes Room drop and recreate the tables, and stored rows are
        // lost.
        roomDatabase = Room.databaseBuilder(application,RoomDatabase.class,"userDB")
                .fallbackToDestructiveMigration().build();
        // Fetched once here, so every injection of UserDao receives this same object.
        userDao = roomDatabase.userDao();
    }

    @Provides
    @Singleton
    public RoomDatabase providesRoomDatabase() {
        return roomDatabase;
    }

    @Provides
    @Singleton
    public UserDao providesUserDao(){
        return userDao;
    }

}
