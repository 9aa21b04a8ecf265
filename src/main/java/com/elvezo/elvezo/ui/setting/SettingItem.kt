package com.elvezo.elvezo.ui.setting

import androidx.compose.runtime.Immutable

/**
 * 설정 화면에 표시할 항목을 정의하는 데이터 클래스
 *
 * 각 설정 항목의 표시 정보와 클릭 동작을 정의합니다.
 *
 * @property titleResId 항목 제목의 리소스 ID
 * @property key 항목 고유 식별자
 * @property testTag 자동화 테스트를 위한 태그
 * @property onClick 항목 클릭 시 실행될 콜백 함수
 * @property enabled 항목의 활성화 여부
 */
@Immutable
data class SettingItem(
    val titleResId: Int,
    val key: String,
    val testTag: String,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)
