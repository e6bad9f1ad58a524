/*
 * Builds and implements ApplicationComponent, filling a BaseActivity's seven injected members from
 * UtilityModule provide methods. The Builder requires a UtilityModule before build; an
 * ApplicationModule may be passed but is only null-checked and not kept. Construction wraps every
 * factory in DoubleCheck once, and inject then reads those providers. Each object is therefore
 * made at the first injection and shared by every later injection through this component instance.
 */
package com.elratec.renretro.di.component;

import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.base.BaseActivity_MembersInjector;
import com.elratec.renretro.di.module.ApplicationModule;
import com.elratec.renretro.di.module.UtilityModule;
import com.elratec.renretro.di.module.UtilityModule_ProvideApiRepositoryFactory;
import com.elratec.renretro.di.module.UtilityModule_ProvideApiServiceFactory;
import com.elratec.renretro.di.module.UtilityModule_ProvideBIDSoundManagerFactory;
import com.elratec.renretro.di.module.UtilityModule_ProvideBidAudioManagerXFactory;
import com.elratec.renretro.di.module.UtilityModule_ProvideDialogManagerFactory;
import com.elratec.renretro.di.module.UtilityModule_ProvidePersistanceLayer2Factory;
import com.elratec.renretro.di.module.UtilityModule_ProvidePersistanceLayerFactory;
import com.elratec.renretro.network.ApiRepository;
import com.elratec.renretro.network.ApiService;
import com.elratec.renretro.sound.BIDAudioManagerX;
import com.elratec.renretro.sound.BIDSoundManager;
import com.elratec.renretro.utils.BIDDialogPlusManager;
import com.elratec.renretro.utils.BIDPersistanceLayer;
import com.elratec.renretro.utils.BIDPersistanceLayer2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent {
  /**
   * Never instantiated; builder is the only entry point.
   */
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until utilityModule is called; build checks it.
     */
    private UtilityModule utilityModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument still throws NullPointerException, though nothing is stored.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder utilityModule(UtilityModule utilityModule) {
      // Null is rejected at once; calling again overwrites the previous module.
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException when utilityModule was not supplied. Every successful build
      // returns a separate component whose cached objects are not shared with other builds.
      Preconditions.checkBuilderRequirement(utilityModule, UtilityModule.class);
      return new ApplicationComponentImpl(utilityModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<ApiRepository> provideApiRepositoryProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<BIDPersistanceLayer> providePersistanceLayerProvider;

    private Provider<BIDPersistanceLayer2> providePersistanceLayer2Provider;

    private Provider<BIDSoundManager> provideBIDSoundManagerProvider;

    private Provider<BIDAudioManagerX> provideBidAudioManagerXProvider;

    private Provider<BIDDialogPlusManager> provideDialogManagerProvider;

    private ApplicationComponentImpl(UtilityModule utilityModuleParam) {

      initialize(utilityModuleParam);

    }

    private void initialize(final UtilityModule utilityModuleParam) {
      // Each DoubleCheck provider computes its value on the first get and returns the same object
      // afterwards, locking for concurrent first calls. This gives one instance per binding per
      // component.
      this.provideApiRepositoryProvider = DoubleCheck.provider(UtilityModule_ProvideApiRepositoryFactory.create(utilityModuleParam));
      this.provideApiServiceProvider = DoubleCheck.provider(UtilityModule_ProvideApiServiceFactory.create(utilityModuleParam));
      this.providePersistanceLayerProvider = DoubleCheck.provider(UtilityModule_ProvidePersistanceLayerFactory.create(utilityModuleParam));
      this.providePersistanceLayer2Provider = DoubleCheck.provider(UtilityModule_ProvidePersistanceLayer2Factory.create(utilityModuleParam));
      this.provideBIDSoundManagerProvider = DoubleCheck.provider(UtilityModule_ProvideBIDSoundManagerFactory.create(utilityModuleParam));
      this.provideBidAudioManagerXProvider = DoubleCheck.provider(UtilityModule_ProvideBidAudioManagerXFactory.create(utilityModuleParam));
      this.provideDialogManagerProvider = DoubleCheck.provider(UtilityModule_ProvideDialogManagerFactory.create(utilityModuleParam));
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      // The activity is filled in place; the value injectBaseActivity returns is dropped.
      injectBaseActivity(baseActivity);
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // The first injection triggers each provide method in the order listed. If one of them
      // throws, the activity's later members are left unset. Later injections reuse the cached
      // objects.
      BaseActivity_MembersInjector.injectApiRepository(instance, provideApiRepositoryProvider.get());
      BaseActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      BaseActivity_MembersInjector.injectPersistanceLayer(instance, providePersistanceLayerProvider.get());
      BaseActivity_MembersInjector.injectBidPersistanceLayer2(instance, providePersistanceLayer2Provider.get());
      BaseActivity_MembersInjector.injectBidSoundManager(instance, provideBIDSoundManagerProvider.get());
      BaseActivity_MembersInjector.injectBidAudioManagerX(instance, provideBidAudioManagerXProvider.get());
      BaseActivity_MembersInjector.injectBidDialogPlusManager(instance, provideDialogManagerProvider.get());
      return instance;
    }
  }
}
