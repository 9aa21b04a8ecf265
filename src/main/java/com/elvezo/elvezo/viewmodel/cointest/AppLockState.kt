/*
 * Suspend lambda that packs lock type, subscription flag and locked flag, in order, into an
 * AppLock.
 */
package com.elvezo.elvezo.viewmodel.cointest

import com.elvezo.elvezo.model.iap.UnlockDBType

val appLockState: suspend (UnlockDBType, Boolean, Boolean) -> CoinTestViewModel.AppLock = { lockType, subscription, locked ->
    CoinTestViewModel.AppLock(lockType, subscription, locked)
}
