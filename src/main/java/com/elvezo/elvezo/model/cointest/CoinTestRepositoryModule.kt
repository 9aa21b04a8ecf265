/*
 * Hilt binds CoinTestRepositoryImpl wherever a CoinTestRepository is injected, across the
 * singleton component.
 */
package com.elvezo.elvezo.model.cointest

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CoinTestRepositoryModule {
    @Binds
    fun getCoinTestRepository(
        coinTestRepository: CoinTestRepositoryImpl
    ): CoinTestRepository
}
