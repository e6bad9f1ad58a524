/*
 * Fills the seven dependency fields of a BaseActivity from providers supplied by the caller. The
 * constructor and create only store the providers. injectMembers asks each provider for a value
 * and passes it to one static setter per field, which writes straight into the activity's field.
 * The setters reach those fields directly, so the fields must stay visible to this class, for
 * example from the same package.
 */
package com.elratec.renretro.base;

import com.elratec.renretro.network.ApiRepository;
import com.elratec.renretro.network.ApiService;
import com.elratec.renretro.sound.BIDAudioManagerX;
import com.elratec.renretro.sound.BIDSoundManager;
import com.elratec.renretro.utils.BIDDialogPlusManager;
import com.elratec.renretro.utils.BIDPersistanceLayer;
import com.elratec.renretro.utils.BIDPersistanceLayer2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the injected fields of BaseActivity from their providers.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * The providers themselves are held, not the values they return, so each injection resolves its
   * dependencies again.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BIDPersistanceLayer> persistanceLayerProvider;

  private final Provider<BIDPersistanceLayer2> persistanceLayer2Provider;

  private final Provider<BIDSoundManager> bidSoundManagerProvider;

  private final Provider<BIDAudioManagerX> bidAudioManagerXProvider;

  private final Provider<BIDDialogPlusManager> bidDialogPlusManagerProvider;

  /**
   * Each parameter has a distinct provider type, so swapping two arguments here or in create fails
   * to compile rather than wiring a field to the wrong dependency.
   */
  public BaseActivity_MembersInjector(Provider<ApiRepository> apiRepositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BIDPersistanceLayer> persistanceLayerProvider,
      Provider<BIDPersistanceLayer2> persistanceLayer2Provider,
      Provider<BIDSoundManager> bidSoundManagerProvider,
      Provider<BIDAudioManagerX> bidAudioManagerXProvider,
      Provider<BIDDialogPlusManager> bidDialogPlusManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.persistanceLayerProvider = persistanceLayerProvider;
    this.persistanceLayer2Provider = persistanceLayer2Provider;
    this.bidSoundManagerProvider = bidSoundManagerProvider;
    this.bidAudioManagerXProvider = bidAudioManagerXProvider;
    this.bidDialogPlusManagerProvider = bidDialogPlusManagerProvider;
  }

  /**
   * Factory used by generated component code. It only keeps the providers; nothing is resolved
   * until injectMembers.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<ApiRepository> apiRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<BIDPersistanceLayer> persistanceLayerProvider,
      Provider<BIDPersistanceLayer2> persistanceLayer2Provider,
      Provider<BIDSoundManager> bidSoundManagerProvider,
      Provider<BIDAudioManagerX> bidAudioManagerXProvider,
      Provider<BIDDialogPlusManager> bidDialogPlusManagerProvider) {
    return new BaseActivity_MembersInjector(apiRepositoryProvider, apiServiceProvider, persistanceLayerProvider, persistanceLayer2Provider, bidSoundManagerProvider, bidAudioManagerXProvider, bidDialogPlusManagerProvider);
  }

  /**
   * Calls get() on every provider on each injection, in field order. Whether this yields a new
   * instance depends on each binding's scope.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // If a provider throws, the exception leaves this method with the earlier fields already set
    // and the later ones untouched, because each value is assigned before the next get() runs.
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectPersistanceLayer(instance, persistanceLayerProvider.get());
    // The setter names do not always follow the provider names: persistanceLayer2Provider feeds
    // injectBidPersistanceLayer2. When renaming, keep each provider paired with the setter for its
    // field.
    injectBidPersistanceLayer2(instance, persistanceLayer2Provider.get());
    injectBidSoundManager(instance, bidSoundManagerProvider.get());
    injectBidAudioManagerX(instance, bidAudioManagerXProvider.get());
    injectBidDialogPlusManager(instance, bidDialogPlusManagerProvider.get());
  }

  /**
   * Static setters let generated code inject a single field directly. Each assigns the given value
   * as is, with no null check.
   */
  public static void injectApiRepository(BaseActivity instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectApiService(BaseActivity instance, ApiService apiService) {
    // Each setter overwrites whatever the field held, so calling injectMembers a second time
    // replaces every value.
    instance.apiService = apiService;
  }

  public static void injectPersistanceLayer(BaseActivity instance,
      BIDPersistanceLayer persistanceLayer) {
    instance.persistanceLayer = persistanceLayer;
  }

  public static void injectBidPersistanceLayer2(BaseActivity instance,
      BIDPersistanceLayer2 persistanceLayer2) {
    instance.persistanceLayer2 = persistanceLayer2;
  }

  public static void injectBidSoundManager(BaseActivity instance, BIDSoundManager bidSoundManager) {
    instance.bidSoundManager = bidSoundManager;
  }

  public static void injectBidAudioManagerX(BaseActivity instance,
      BIDAudioManagerX bidAudioManagerX) {
    // A null value from the provider is stored as is and only surfaces when the activity uses the
    // field.
    instance.bidAudioManagerX = bidAudioManagerX;
  }

  public static void injectBidDialogPlusManager(BaseActivity instance,
      BIDDialogPlusManager bidDialogPlusManager) {
    // This is the last field written, so a failure in any earlier provider leaves it unset.
    instance.bidDialogPlusManager = bidDialogPlusManager;
  }
}
