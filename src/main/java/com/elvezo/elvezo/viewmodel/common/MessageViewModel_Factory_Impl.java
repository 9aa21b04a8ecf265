/*
 * Implements MessageViewModel.Factory by forwarding create(msgView) to a MessageViewModel_Factory.
 * The static methods wrap one such implementation in an InstanceFactory, so injection hands out
 * that same factory object.
 */
package com.elvezo.elvezo.viewmodel.common;

import com.elvezo.elvezo.ui.common.AppView;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageViewModel_Factory_Impl implements MessageViewModel.Factory {
  private final MessageViewModel_Factory delegateFactory;

  public MessageViewModel_Factory_Impl(MessageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageViewModel create(AppView msgView) {
    return delegateFactory.get(msgView);
  }

  public static Provider<MessageViewModel.Factory> create(
      MessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, but typed as dagger.internal.Provider instead of
   * javax.inject.Provider, for callers needing Dagger's own provider type.
   */
  public static dagger.internal.Provider<MessageViewModel.Factory> createFactoryProvider(
      MessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageViewModel_Factory_Impl(delegateFactory));
  }
}
