/*
 * Pairs an AppBasic and an AppLock into one AppAll value, both passed through unchanged.
 */
package com.elvezo.elvezo.viewmodel.cointest

internal suspend fun combineAppAll(basic: CoinTestViewModel.AppBasic, lock: CoinTestViewModel.AppLock): CoinTestViewModel.AppAll =
    CoinTestViewModel.AppAll(basic = basic, lock = lock)
