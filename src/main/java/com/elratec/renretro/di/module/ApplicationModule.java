/*
 * Dagger module that binds the application object as the Context, so every request for a Context
 * within one component receives that same instance.
 */
package com.elratec.renretro.di.module;

import android.content.Context;

import com.elratec.renretro.BIDApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private BIDApp application;

    public ApplicationModule(BIDApp application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public Context provideContext() {
        return this.application;
    }
}
