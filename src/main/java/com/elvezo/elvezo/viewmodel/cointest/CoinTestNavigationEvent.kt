package com.elvezo.elvezo.viewmodel.cointest

import androidx.compose.runtime.Immutable

/**
 * Sealed, so a when over these events needs no else branch.
 */
@Immutable
sealed class CoinTestNavigationEvent {

    /**
     * 단일 일회성 리뷰 요청 이벤트를 나타냅니다.
     */
    @Immutable
    data object RequestInAppReview : CoinTestNavigationEvent()

    /**
     * 카탈로그 화면으로 돌아가는 네비게이션 이벤트를 나타냅니다.
     */
    @Immutable
    data object BackToCatalog : CoinTestNavigationEvent()
}
