/*
 * Supplies the privilege state flow to the dependency-injection graph by delegating to the
 * SharedPreferenceProvider singleton object. The factory holds no state of its own, so one shared
 * instance, kept in a nested holder class, is returned by every create() call.
 */
package com.elvezo.elvezo.model;

import com.elvezo.elvezo.model.common.AccountInfoPrivileges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableStateFlow;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SharedPreferenceProvider_ProvidePrivilegeContentFlowFactory implements Factory<MutableStateFlow<AccountInfoPrivileges>> {
  @Override
  public MutableStateFlow<AccountInfoPrivileges> get() {
    return providePrivilegeContentFlow();
  }

  public static SharedPreferenceProvider_ProvidePrivilegeContentFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateFlow<AccountInfoPrivileges> providePrivilegeContentFlow() {
    // Preconditions.checkNotNullFromProvides throws if the provider method returns null, so get()
    // never hands out a null flow.
    return Preconditions.checkNotNullFromProvides(SharedPreferenceProvider.INSTANCE.providePrivilegeContentFlow());
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, thread-safely, on first access to InstanceHolder, which is when
     * create() is first called.
     */
    private static final SharedPreferenceProvider_ProvidePrivilegeContentFlowFactory INSTANCE = new SharedPreferenceProvider_ProvidePrivilegeContentFlowFactory();

    private InstanceHolder() {
    }
  }
}
