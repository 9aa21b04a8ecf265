/*
 * Hilt binding: every PrivilegeInfoCoordinator injected in the singleton component resolves to
 * PrivilegeInfoCoordinatorImpl.
 */
package com.elvezo.elvezo.model.iap

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PrivilegeRepositoryModule {
    @Binds
    fun getSubscriptionRepository(impl: PrivilegeInfoCoordinatorImpl): PrivilegeInfoCoordinator
}
