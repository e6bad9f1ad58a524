/*
 * Dagger Factory that yields the UserDao by calling RoomModule.providesUserDao on its held module.
 * A null result makes get or the static proxy throw a NullPointerException with the stated
 * message.
 */
package com.lorlalor.renretro.module;

import com.lorlalor.renretro.room.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final RoomModule module;

  public RoomModule_ProvidesUserDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public UserDao get() {
    return Preconditions.checkNotNull(module.providesUserDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static RoomModule_ProvidesUserDaoFactory create(RoomModule module) {
    return new RoomModule_ProvidesUserDaoFactory(module);
  }

  /**
   * Runs the same check on a module the caller passes in.
   */
  public static UserDao proxyProvidesUserDao(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesUserDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
