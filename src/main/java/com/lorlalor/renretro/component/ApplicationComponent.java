/*
 * Declares the singleton-scoped Dagger component over the application, utility and Room modules;
 * its one method fills a BaseActivity's injected members.
 */
package com.lorlalor.renretro.component;

import com.lorlalor.renretro.base.BaseActivity;
import com.lorlalor.renretro.module.ApplicationModule;
import com.lorlalor.renretro.module.RoomModule;
import com.lorlalor.renretro.module.UtilityModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, UtilityModule.class, RoomModule.class})
public interface ApplicationComponent  {
    void inject(BaseActivity baseActivity);
}
