/*
 * Declares a Dagger component over ApplicationModule and UtilityModule, marked @Singleton,
 * exposing one operation that injects a BaseActivity.
 */
package com.elratec.renretro.di.component;

import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.di.module.ApplicationModule;
import com.elratec.renretro.di.module.UtilityModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {ApplicationModule.class, UtilityModule.class})
@Singleton
public interface ApplicationComponent {

    void inject(BaseActivity baseActivity);

}
