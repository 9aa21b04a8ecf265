/*
 * Hilt module that supplies app-wide shared state: four empty named flows and two named
 * SharedPreferences stores. Each binding is @Singleton, so every injection point using the same
 * name shares one instance. The encrypted store tries EncryptedSharedPreferences first; if
 * creation throws, it reports through LogManager and returns a plain private file instead, which
 * callers cannot tell apart by type.
 */
package com.elvezo.elvezo.model

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.elvezo.elvezo.model.account.LogOutReason
import com.elvezo.elvezo.model.common.AccountInfoBasic
import com.elvezo.elvezo.model.common.AccountInfoTest
import com.elvezo.elvezo.model.common.Event
import com.elvezo.elvezo.model.common.LogManager
import com.elvezo.elvezo.network.account.TokenInfo
import com.elvezo.elvezo.network.logs.ErrorReport
import com.elvezo.elvezo.util.CustomLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferenceProvider {

	private const val ENCRYPTED_PREFS_FILE_NAME = "encrypted_prefs"
	private const val FALLBACK_PREFS_FILE_NAME = "fallback_prefs"

	@Provides
	@Singleton
	@Named("account_basic_info_flow")
	fun provideAccountBasicInfoFlow(): MutableStateFlow<AccountInfoBasic?> {
		// Starts as null; StateFlow replays only the latest value to new collectors.
		return MutableStateFlow(null)
	}

	@Provides
	@Singleton
	@Named("cointest_content_flow")
	fun provideCoinTestContentFlow(): MutableStateFlow<AccountInfoTest?> {
		return MutableStateFlow(null)
	}

	@Provides
	@Singleton
	@Named("access_token_flow")
	fun provideAccessTokenFlow():MutableStateFlow<TokenInfo?>
	{
		return MutableStateFlow(null)
	}

	@Provides
	@Singleton
	@Named("logout_trigger_event")
	fun provideLogOutEventFlow():MutableSharedFlow<Event<LogOutReason>>
	{
		// Default settings mean no replay and no buffer: emit suspends until current subscribers
		// receive the value, and a value emitted with no subscriber is dropped.
		return MutableSharedFlow()
	}

	@Provides
	@Singleton
	@Named("default_prefs")
	fun provideDefaultSharedPreference(@ApplicationContext context: Context): SharedPreferences {
		return PreferenceManager.getDefaultSharedPreferences(context)
	}

	@Provides
	@Singleton
	@Named("encrypted_prefs")
	fun provideEncryptedSharedPreference(@ApplicationContext context: Context, logManager: LogManager): SharedPreferences {
		return try {
			EncryptedSharedPreferences.create(
				context,
				ENCRYPTED_PREFS_FILE_NAME,
				MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
				EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
				EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
			)
		} catch (e: Exception) {
			logManager.sendErrorLog(ErrorReport(ErrorReport.SEVERITY_LEVEL.MEDIUM.toString(),
				"provideEncryptedSharedPreference.1",
				"Fail to create EncryptedSharedPreferences, fallback to SharedPreferences",
				e))
			CustomLogger.e("hilt", "Fail to create EncryptedSharedPreferences, fallback to SharedPreferences")
			// The fallback file is separate and unencrypted, so values saved earlier in the
			// encrypted file are not seen here.
			context.getSharedPreferences(FALLBACK_PREFS_FILE_NAME, Context.MODE_PRIVATE) // fallback
		}
	}
}
