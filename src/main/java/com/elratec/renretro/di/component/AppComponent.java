/*
 * Dagger component over AppModule, ApplicationModule and UtilityModule with singleton scope;
 * inject fills a BaseActivity's @Inject members from those bindings.
 */
package com.elratec.renretro.di.component;

import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.di.module.AppModule;
import com.elratec.renretro.di.module.ApplicationModule;
import com.elratec.renretro.di.module.UtilityModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, ApplicationModule.class, UtilityModule.class})
@Singleton
public interface AppComponent {

    void inject(BaseActivity baseActivity);

}
