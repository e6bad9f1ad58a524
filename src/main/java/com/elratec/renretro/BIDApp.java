package com.elratec.renretro;

import android.app.Application;

import com.elratec.renretro.di.component.ApplicationComponent;
import com.elratec.renretro.di.component.DaggerApplicationComponent;
import com.elratec.renretro.di.module.ApplicationModule;
import com.elratec.renretro.di.module.UtilityModule;
import com.elratec.renretro.utils.CrashReportingTree;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

/**
 * The application named in the manifest. It holds the single instance and the Dagger component
 * that BaseActivity injects through.
 */
public class BIDApp extends Application {

    public static BIDApp instance;

    private ApplicationComponent component;

    public static BIDApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MMKVModule reads the default store on first use, so MMKV starts before anything else.
        MMKV.initialize(this);
        Timber.plant(new CrashReportingTree());
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .utilityModule(new UtilityModule(this))
                .build();
    }

    public ApplicationComponent getComponent() {
        return component;
    }
}
