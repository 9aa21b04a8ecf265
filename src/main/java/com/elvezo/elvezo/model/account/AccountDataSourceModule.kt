/*
 * Hilt module binding AccountDataSourceImpl as the AccountDataSource in the singleton component.
 */
package com.elvezo.elvezo.model.account

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface AccountDataSourceModule {
    @Binds
    fun getAccountDataSource(accountDataSourceImpl: AccountDataSourceImpl): AccountDataSource
}
