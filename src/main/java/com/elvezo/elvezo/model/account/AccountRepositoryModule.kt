/*
 * Hilt module binding AccountRepositoryImpl as the AccountRepository in the singleton component.
 */
package com.elvezo.elvezo.model.account

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface AccountRepositoryModule {
    @Binds
    fun getAccountRepository(accountRepositoryImpl: AccountRepositoryImpl): AccountRepository
}
