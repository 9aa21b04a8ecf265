package com.elvezo.elvezo.viewmodel.cointest

// onCheckButtonForRecording
private val CoinTestViewModel.onCheckButtonForRecording: () -> Unit get() = this::checkWithCredit
