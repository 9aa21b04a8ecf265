/*
 * Builds the app's networking graph for Hilt as singletons: one cached, time-limited OkHttp
 * builder is turned into two clients, one that only adds the common header interceptor and one
 * that also attaches an access-token interceptor and an authenticator. Each client backs Retrofit
 * instances named for the Cognito endpoint and the app server, and each service interface is
 * created from whichever named Retrofit matches whether its calls need a token. Base URLs come
 * from JVM system properties with built-in fallbacks, and the connectivity checker uses its own
 * Retrofit with Retrofit's default client.
 */
package com.elvezo.elvezo.network

import android.content.Context
import com.elvezo.elvezo.network.account.AccountService
import com.elvezo.elvezo.network.account.AnonymousLoginService
import com.elvezo.elvezo.network.cointest.CoinTestService
import com.elvezo.elvezo.network.common.AWSCognitoService
import com.elvezo.elvezo.network.common.AuthInterceptor
import com.elvezo.elvezo.network.common.AuthenticatorWithRetry
import com.elvezo.elvezo.network.common.CommonHeaderInterceptor
import com.elvezo.elvezo.network.common.NetworkCheckService
import com.elvezo.elvezo.network.logs.LogService
import com.elvezo.elvezo.network.misc.FeedbackService
import com.elvezo.elvezo.network.misc.GeneralMessageService
import com.elvezo.elvezo.network.misc.SpecificMessageService
import com.elvezo.elvezo.network.misc.UpdateService
import com.elvezo.elvezo.network.privilege.IAPValidationService
import com.elvezo.elvezo.network.privilege.SubscriptionService
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkServiceProvider{

    /**
     * Provide OkHttpClient.Builder with an HTTP cache and timeouts
     * */
    @Provides
    @Singleton
    fun provideOkHttpClientBuilder(@ApplicationContext context: Context): OkHttpClient.Builder {
        // 10 * 1024 * 1024 evaluates to 10,485,760 bytes; OkHttp evicts older cached responses
        // once the directory grows past this size.
        val cacheSize: Long = 10 * 1024 * 1024 // 10 MiB

        // Cacheディレクトリを指定する
        val cacheDir = File(context.cacheDir, "http-cache")
        // The cache sits under the app's cache directory, which the system may clear, and because
        // the builder is a singleton, both clients built from it share this one Cache instance.
        val cache = Cache(cacheDir, cacheSize)

        // Each of the three timeouts is 10 seconds, so a stalled connect, request write or
        // response read fails with an exception instead of blocking the caller indefinitely.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
        return okHttpClientBuilder
    }

    /**
     * Provide OkHttpClient without Token management
     *
     * No Authenticator / AccessToken Interceptor
     * No retry mechanism
     *
     * */
    @Provides
    @Singleton
    @Named("okHttpClient")
    fun provideOkHttpClient(
        clientBuilder: OkHttpClient.Builder,
        uuidInterceptor: CommonHeaderInterceptor
    ): OkHttpClient {
        // Copy the shared builder so interceptors don't leak between clients
        return clientBuilder.build().newBuilder()
            .addInterceptor(uuidInterceptor)
            .build()
    }

    /**
     * Provide OkHttpClient with Token management
     *
     * Authenticator / AccessToken Interceptor
     * retry mechanism
     *
     * */
    @Provides
    @Singleton
    @Named("okHttpClientWithTokenManagement")
    fun provideOkHttpClientWithTokenManagement(
        clientBuilder: OkHttpClient.Builder,
        authenticator: AuthenticatorWithRetry,
        authInterceptor: AuthInterceptor,
        uuidInterceptor: CommonHeaderInterceptor
    ): OkHttpClient{
        // Copy the shared builder so interceptors don't leak between clients
        return clientBuilder.build().newBuilder()
            .authenticator(authenticator)
            .addInterceptor(authInterceptor)
            .addInterceptor(uuidInterceptor)
            .build()
    }



    /***************************************
     * Retrofit for Services
     ***************************************/
    @Provides
    @Singleton
    @Named("AWSCognito")
    fun provideRetrofitForCognito(
        @Named("okHttpClient") okHttpClient: OkHttpClient,
    ): Retrofit {
        // Lenient parsing lets Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the call.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        // When the elvezo.cognitoUrl system property is set, it replaces the fallback base URL;
        // requests go through the client without token handling.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("elvezo.cognitoUrl") ?: "https://your-cognito-domain.auth.eu-west-3.amazoncognito.com")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @Named("PCTServer")
    fun provideRetrofit(
        @Named("okHttpClient") okHttpClient: OkHttpClient
    ): Retrofit {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        // The elvezo.serverUrl property is read only once, when this singleton is first created,
        // so changing the property later has no effect on this instance.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("elvezo.serverUrl") ?: "https://api.app-server.example:52398")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Same server and Gson setup as the PCTServer instance, but its client runs the access-token
     * interceptor before the common header interceptor and consults the authenticator when a
     * response is an HTTP 401 challenge.
     */
    @Provides
    @Singleton
    @Named("PCTServerWithAccessToken")
    fun provideRetrofitWithAccessToken(
        @Named("okHttpClientWithTokenManagement") okHttpClient: OkHttpClient
    ): Retrofit {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("elvezo.serverUrl") ?: "https://api.app-server.example:52398")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    /**
     * As an example with google
     * */
    @Singleton
    @Provides
    fun provideGoogleServiceChecker(): NetworkCheckService {
        // No client is set, so Retrofit builds its own default OkHttpClient: this checker skips
        // the shared cache, the 10-second timeouts and the common header interceptor.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("elvezo.checkUrl") ?: "https://clients3.google.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NetworkCheckService::class.java)
    }

    /**
     * PCT Original Services
     * */
    @Provides
    @Singleton
    fun provideNomadLoginService(@Named("PCTServer") retrofit: Retrofit): AnonymousLoginService {
        // Bound to the plain client, so login requests carry the common headers but no access
        // token, and the authenticator never retries them.
        return retrofit.create(AnonymousLoginService::class.java)
    }

    /**
     * The account, coin-test, specific-message, subscription and IAP validation services share the
     * token-managed Retrofit, so their requests pass through the auth interceptor and
     * authenticator.
     */
    @Provides
    @Singleton
    fun provideAccountService(@Named("PCTServerWithAccessToken") retrofit: Retrofit): AccountService {
        return retrofit.create(AccountService::class.java)
    }

    /**
     * The log, feedback, general-message and update services use the plain Retrofit, so their
     * requests carry no access token and a 401 reaches the caller unchanged.
     */
    @Provides
    @Singleton
    fun provideLogService(@Named("PCTServer") retrofit: Retrofit): LogService {
        return retrofit.create(LogService::class.java)
    }

    @Provides
    @Singleton
    fun provideCheckService(@Named("PCTServerWithAccessToken") retrofit: Retrofit): CoinTestService {
        return retrofit.create(CoinTestService::class.java)
    }

    /**
     * PCT Mis. Services
     * */
    @Provides
    @Singleton
    fun provideFeedbackService(@Named("PCTServer") retrofit: Retrofit): FeedbackService {
        return retrofit.create(FeedbackService::class.java)
    }

    @Provides
    @Singleton
    fun provideGeneralMessageService(@Named("PCTServer") retrofit: Retrofit): GeneralMessageService {
        return retrofit.create(GeneralMessageService::class.java)
    }
    @Provides
    @Singleton
    fun provideSpecificMessageService(@Named("PCTServerWithAccessToken") retrofit: Retrofit): SpecificMessageService {
        return retrofit.create(SpecificMessageService::class.java)
    }

    @Provides
    @Singleton
    fun provideUpdateService(@Named("PCTServer") retrofit: Retrofit): UpdateService {
        return retrofit.create(UpdateService::class.java)
    }

    /**
     * PCT AWS Cognito Services
     * */
    @Provides
    @Singleton
    fun provideAWSCognitoService(@Named("AWSCognito") retrofit: Retrofit): AWSCognitoService{
        // Cognito calls go to the Cognito base URL through the plain client, never to the app
        // server.
        return retrofit.create(AWSCognitoService::class.java)
    }


    /**
     * Provide Privilege Service
     * */
    @Provides
    @Singleton
    fun provideSubscriptionService(@Named("PCTServerWithAccessToken") retrofit: Retrofit): SubscriptionService{
        return retrofit.create(SubscriptionService::class.java)
    }

    @Provides
    @Singleton
    fun provideIAPValidationService(@Named("PCTServerWithAccessToken") retrofit: Retrofit): IAPValidationService{
        return retrofit.create(IAPValidationService::class.java)
    }
}
