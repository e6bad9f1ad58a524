/*
 * Dagger module that exposes the BIDApp object passed to its constructor as the singleton-scoped
 * Context binding for the whole app.
 */
package com.lorlalor.renretro.module;

import android.content.Context;

import com.lorlalor.renretro.BIDApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * The same object is returned as Context on every request.
     */
    private BIDApp application;

    public ApplicationModule(BIDApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext(){
        return application;
    }
}
