package com.elratec.renretro.di.module;

/**
 * Module of AppComponent. It provides nothing; every binding comes from UtilityModule.
 */
@dagger.Module
public class AppModule {
}
