/*
 * Builds and implements AppComponent, whose only shown operation injects a BaseActivity with seven
 * objects from UtilityModule. A caller gets a Builder, must supply a UtilityModule, and then calls
 * build; AppModule and ApplicationModule are only null-checked and then dropped. During
 * construction the component wraps each UtilityModule factory in DoubleCheck. Each of the seven
 * objects is therefore created on first request and reused for every later injection by the same
 * component.
 */
package com.elratec.renretro.di.component;

import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.base.BaseActivity_MembersInjector;
import com.elratec.renretro.di.module.AppModule;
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

public final class DaggerAppComponent {
  /**
   * Private constructor: the class serves only as the entry point to builder.
   */
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until utilityModule is called; build refuses to proceed while it is null.
     */
    private UtilityModule utilityModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Passing null still throws NullPointerException here, even though the module is discarded.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder utilityModule(UtilityModule utilityModule) {
      // Rejects null immediately, and a second call replaces the earlier module.
      this.utilityModule = Preconditions.checkNotNull(utilityModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if utilityModule was never set. Each call creates a new
      // component with its own caches, so instances are not shared between builds.
      Preconditions.checkBuilderRequirement(utilityModule, UtilityModule.class);
      return new AppComponentImpl(utilityModule);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<ApiRepository> provideApiRepositoryProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<BIDPersistanceLayer> providePersistanceLayerProvider;

    private Provider<BIDPersistanceLayer2> providePersistanceLayer2Provider;

    private Provider<BIDSoundManager> provideBIDSoundManagerProvider;

    private Provider<BIDAudioManagerX> provideBidAudioManagerXProvider;

    private Provider<BIDDialogPlusManager> provideDialogManagerProvider;

    private AppComponentImpl(UtilityModule utilityModuleParam) {

      initialize(utilityModuleParam);

    }

    private void initialize(final UtilityModule utilityModuleParam) {
      // DoubleCheck caches the first value each factory returns under a lock, so the matching
      // UtilityModule provide method runs at most once per component.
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
      // The returned instance is ignored; the activity is modified in place.
      injectBaseActivity(baseActivity);
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // Each get creates its object on the first injection and returns the cached one afterwards,
      // so two activities injected by the same component receive the same seven instances. The
      // objects are fetched in this order, which decides which provide method runs first.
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
