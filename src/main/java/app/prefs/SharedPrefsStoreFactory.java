/*
 * Builds a new SharedPrefsStore on each get() from a Context and a preference file name taken from
 * two injected providers. create() wires those providers; any sharing of one instance comes from
 * the surrounding scope, not from this factory.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
public final class SharedPrefsStoreFactory implements Factory<SharedPrefsStore> {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public SharedPrefsStoreFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override 
  public SharedPrefsStore get() {  
    // Both providers are queried on every call, so a different name yields a store over a
    // different file.
    SharedPrefsStore instance =
      new SharedPrefsStore(contextProvider.get(), stringProvider.get());
    return instance;
  }

  public static Factory<SharedPrefsStore> create(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    return new SharedPrefsStoreFactory(contextProvider, stringProvider);
  }
}
