/*
 * Dagger factory for the named, singleton-scoped MutableSharedFlow that carries log-out reasons
 * wrapped in Event. It takes no inputs, so create returns one holder instance. get forwards to
 * SharedPreferenceProvider and rejects a null flow.
 */
package com.elvezo.elvezo.model;

import com.elvezo.elvezo.model.account.LogOutReason;
import com.elvezo.elvezo.model.common.Event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableSharedFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedPreferenceProvider_ProvideLogOutEventFlowFactory implements Factory<MutableSharedFlow<Event<LogOutReason>>> {
  @Override
  public MutableSharedFlow<Event<LogOutReason>> get() {
    return provideLogOutEventFlow();
  }

  public static SharedPreferenceProvider_ProvideLogOutEventFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each Event in this flow hands out its LogOutReason once through getContentIfNotHandled.
  public static MutableSharedFlow<Event<LogOutReason>> provideLogOutEventFlow() {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceProvider.INSTANCE.provideLogOutEventFlow());
  }

  private static final class InstanceHolder {
    private static final SharedPreferenceProvider_ProvideLogOutEventFlowFactory INSTANCE = new SharedPreferenceProvider_ProvideLogOutEventFlowFactory();
  }
}
