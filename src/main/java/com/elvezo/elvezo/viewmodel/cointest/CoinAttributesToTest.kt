package com.elvezo.elvezo.viewmodel.cointest

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.model.cointest.isDiameterValid
import com.elvezo.elvezo.model.cointest.isMassValid
import com.elvezo.elvezo.model.cointest.isPurityValid

/**
 * 코인의 개별 속성(순도, 질량, 지름)이 테스트 가능한 범위 내에 있는지 확인하는 데이터 클래스입니다.
 * 이 클래스는 코인의 물리적인 속성 자체에만 집중합니다.
 *
 * 이 클래스를 통해 비즈니스 로직은 "이 코인 자체가 테스트를 시작하기에 유효한가?"라는 질문에 대한 답을 얻습니다.
 *
 * @param coinId 코인의 고유 ID
 * @param type 순도 검증을 위한 코인의 종류 (금, 은 등)
 * @param purity 코인의 순도
 * @param mass 코인의 질량
 * @param diameter 코인의 지름
 */
@Immutable
data class CoinAttributesToTest(
    val coinId: Int,
    val type: CoinType,
    val purity: Float,
    val mass: Float,
    val diameter: Float
){
    /**
     * Checks diameter, then mass, then purity, and returns false at the first value out of range.
     * Only the purity check uses the coin type.
     */
    fun isAttributeInRange(): Boolean{
        if (!isDiameterValid(diameter)){
            return false
        }
        if (!isMassValid(mass)){
            return false
        }
        if (!isPurityValid(type, purity)){
            return false
        }
        return true
    }
}
