/*
 * Fills two dependency fields of a ComposeCoinTestFragment from Dagger providers. injectMembers
 * asks each provider for a value and hands it to a static setter that writes the field directly.
 * The static setters can also be called on their own, and create is a plain factory over the
 * constructor.
 */
package com.elvezo.elvezo.ui.cointest;

import com.elvezo.elvezo.model.misc.AppReviewManager;
import com.elvezo.elvezo.viewmodel.common.MessageViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ComposeCoinTestFragment_MembersInjector implements MembersInjector<ComposeCoinTestFragment> {
  /**
   * Queried on every injectMembers call, so whether fragments share a factory depends on what this
   * provider returns each time.
   */
  private final Provider<MessageViewModel.Factory> messageViewModelFactoryProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  public ComposeCoinTestFragment_MembersInjector(
      Provider<MessageViewModel.Factory> messageViewModelFactoryProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    this.messageViewModelFactoryProvider = messageViewModelFactoryProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  public static MembersInjector<ComposeCoinTestFragment> create(
      Provider<MessageViewModel.Factory> messageViewModelFactoryProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    return new ComposeCoinTestFragment_MembersInjector(messageViewModelFactoryProvider, appReviewManagerProvider);
  }

  @Override
  public void injectMembers(ComposeCoinTestFragment instance) {
    // Each provider's get runs here once per call; if the second get throws, the first field has
    // already been written.
    injectMessageViewModelFactory(instance, messageViewModelFactoryProvider.get());
    injectAppReviewManager(instance, appReviewManagerProvider.get());
  }

  @InjectedFieldSignature("com.elvezo.elvezo.ui.cointest.ComposeCoinTestFragment.messageViewModelFactory")
  public static void injectMessageViewModelFactory(ComposeCoinTestFragment instance,
      MessageViewModel.Factory messageViewModelFactory) {
    // Writes the field with no null check, so whatever the provider returned, null included, ends
    // up on the fragment.
    instance.messageViewModelFactory = messageViewModelFactory;
  }

  @InjectedFieldSignature("com.elvezo.elvezo.ui.cointest.ComposeCoinTestFragment.appReviewManager")
  public static void injectAppReviewManager(ComposeCoinTestFragment instance,
      AppReviewManager appReviewManager) {
    // Same direct field write as the factory setter, for the review manager.
    instance.appReviewManager = appReviewManager;
  }
}
