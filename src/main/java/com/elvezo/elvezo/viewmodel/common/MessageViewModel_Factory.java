/*
 * Builds MessageViewModel from two injected providers plus an AppView the caller supplies at
 * creation time. Because get takes that extra argument, this class cannot implement Factory.
 * MessageViewModel_Factory_Impl exposes it through MessageViewModel.Factory instead.
 */
package com.elvezo.elvezo.viewmodel.common;

import android.app.Application;

import com.elvezo.elvezo.model.messagehub.MessageManager;
import com.elvezo.elvezo.ui.common.AppView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageViewModel_Factory {
  private final Provider<Application> appProvider;

  private final Provider<MessageManager> messageManagerProvider;

  public MessageViewModel_Factory(Provider<Application> appProvider,
      Provider<MessageManager> messageManagerProvider) {
    this.appProvider = appProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  /**
   * Each call fetches both providers afresh and passes msgView through unchanged; the constructor
   * takes app, messageManager and msgView in that order.
   */
  public MessageViewModel get(AppView msgView) {
    return newInstance(appProvider.get(), messageManagerProvider.get(), msgView);
  }

  public static MessageViewModel_Factory create(Provider<Application> appProvider,
      Provider<MessageManager> messageManagerProvider) {
    return new MessageViewModel_Factory(appProvider, messageManagerProvider);
  }

  public static MessageViewModel newInstance(Application app,
      MessageManager messageManager, AppView msgView) {
    return new MessageViewModel(app, messageManager, msgView);
  }
}
