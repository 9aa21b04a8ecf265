/*
 * Dagger members injector that sets the message view model factory on a ComposeEntranceFragment.
 * It takes a fresh value from its provider on each injectMembers call. The static create method
 * builds the injector, and the static setter lets other injection code assign the field directly.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.common.MessageViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComposeEntranceFragment_MembersInjector implements MembersInjector<ComposeEntranceFragment> {
  private final Provider<MessageViewModel.Factory> messageViewModelFactoryProvider;

  public ComposeEntranceFragment_MembersInjector(
      Provider<MessageViewModel.Factory> messageViewModelFactoryProvider) {
    this.messageViewModelFactoryProvider = messageViewModelFactoryProvider;
  }

  public static MembersInjector<ComposeEntranceFragment> create(
      Provider<MessageViewModel.Factory> messageViewModelFactoryProvider) {
    return new ComposeEntranceFragment_MembersInjector(messageViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ComposeEntranceFragment instance) {
    // The provider is queried at injection time, not at construction, so each injection receives
    // whatever instance the provider returns at that moment.
    injectMessageViewModelFactory(instance, messageViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.elvezo.elvezo.ui.auth.ComposeEntranceFragment.messageViewModelFactory")
  public static void injectMessageViewModelFactory(ComposeEntranceFragment instance,
      MessageViewModel.Factory messageViewModelFactory) {
    // Assigns the field directly, so that field must not be private to the fragment.
    instance.messageViewModelFactory = messageViewModelFactory;
  }
}
