/*
 * Builds and wires the application's object graph for Hilt. A root singleton component lazily
 * creates network clients, Retrofit services, preferences, coroutine flows, repositories and
 * managers, and child components cover retained activity state, activities, fragments, views,
 * services and view models. Each component resolves bindings through a nested SwitchingProvider,
 * where an integer id picks one construction case and that case reads its inputs from the owning
 * component's fields when get() runs. Singleton bindings are wrapped in DoubleCheck, so every
 * consumer gets one shared instance, and that sharing is how flows and preferences become common
 * state between repositories, the token manager, interceptors and billing classes. The builder
 * needs an ApplicationContextModule before build(), and every provider field must be assigned
 * before the first get() call.
 */
package com.elvezo.elvezo;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elvezo.elvezo.data.audio.SoundAnalyserImpl;
import com.elvezo.elvezo.data.audio.SoundDataSourceImpl;
import com.elvezo.elvezo.data.room.CatalogDatabase;
import com.elvezo.elvezo.data.room.CoinDao;
import com.elvezo.elvezo.data.room.DatabaseModule_ProvideCatalogDatabaseFactory;
import com.elvezo.elvezo.data.room.DatabaseModule_ProvideCoinDaoFactory;
import com.elvezo.elvezo.model.SharedPreferenceProvider_ProvideAccessTokenFlowFactory;
import com.elvezo.elvezo.model.SharedPreferenceProvider_ProvideAccountBasicInfoFlowFactory;
import com.elvezo.elvezo.model.SharedPreferenceProvider_ProvideCoinTestContentFlowFactory;
import com.elvezo.elvezo.model.SharedPreferenceProvider_ProvideDefaultSharedPreferenceFactory;
import com.elvezo.elvezo.model.SharedPreferenceProvider_ProvideEncryptedSharedPreferenceFactory;
import com.elvezo.elvezo.model.SharedPreferenceProvider_ProvideLogOutEventFlowFactory;
import com.elvezo.elvezo.model.account.AccountDataSourceImpl;
import com.elvezo.elvezo.model.account.AccountRepositoryImpl;
import com.elvezo.elvezo.model.account.LogOutReason;
import com.elvezo.elvezo.model.av.AVRepositoryImpl;
import com.elvezo.elvezo.model.catalog.CatalogRepositoryImpl;
import com.elvezo.elvezo.model.cointest.CoinTestDataSource;
import com.elvezo.elvezo.model.cointest.CoinTestRepositoryImpl;
import com.elvezo.elvezo.model.cointest.FeedbackRepositoryImpl;
import com.elvezo.elvezo.model.common.AccountInfoBasic;
import com.elvezo.elvezo.model.common.AccountInfoTest;
import com.elvezo.elvezo.model.common.Event;
import com.elvezo.elvezo.model.common.LogManagerImpl;
import com.elvezo.elvezo.model.iap.BillingDataSource;
import com.elvezo.elvezo.model.iap.BillingDataSourceObject_ProvideBillingDataSourceFactory;
import com.elvezo.elvezo.model.iap.BillingSharedObjects_ProvideBillingClientFactory;
import com.elvezo.elvezo.model.iap.BillingSharedObjects_ProvideCoinTestContentFlowFactory;
import com.elvezo.elvezo.model.iap.BillingUpdateListener;
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorImpl;
import com.elvezo.elvezo.model.iap.SubscriptionDataSourceImpl;
import com.elvezo.elvezo.model.messagehub.MessageManagerImpl;
import com.elvezo.elvezo.model.misc.AppReviewManager;
import com.elvezo.elvezo.model.misc.AppReviewManagerProvider_ProvideAppReviewManagerFactory;
import com.elvezo.elvezo.model.misc.AppUpdateManager;
import com.elvezo.elvezo.model.misc.TermsManagerImpl;
import com.elvezo.elvezo.model.misc.UpdateManagerImpl;
import com.elvezo.elvezo.model.misc.UpdateManagerProvider_ProvideAppUpdateManagerFactory;
import com.elvezo.elvezo.navigation.IntentProviderImpl;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideAWSCognitoServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideAccountServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideCheckServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideFeedbackServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideGeneralMessageServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideGoogleServiceCheckerFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideIAPValidationServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideLogServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideNomadLoginServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideOkHttpClientBuilderFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideOkHttpClientFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideOkHttpClientWithTokenManagementFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideRetrofitFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideRetrofitForCognitoFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideRetrofitWithAccessTokenFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideSpecificMessageServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideSubscriptionServiceFactory;
import com.elvezo.elvezo.network.NetworkServiceProvider_ProvideUpdateServiceFactory;
import com.elvezo.elvezo.network.account.AccountService;
import com.elvezo.elvezo.network.account.AnonymousLoginService;
import com.elvezo.elvezo.network.account.TokenInfo;
import com.elvezo.elvezo.network.account.TokenManager;
import com.elvezo.elvezo.network.cointest.CoinTestService;
import com.elvezo.elvezo.network.common.AWSCognitoService;
import com.elvezo.elvezo.network.common.AuthInterceptor;
import com.elvezo.elvezo.network.common.AuthenticatorWithRetry;
import com.elvezo.elvezo.network.common.CommonHeaderInterceptor;
import com.elvezo.elvezo.network.common.NetworkCheckService;
import com.elvezo.elvezo.network.logs.LogService;
import com.elvezo.elvezo.network.misc.FeedbackService;
import com.elvezo.elvezo.network.misc.GeneralMessageService;
import com.elvezo.elvezo.network.misc.SpecificMessageService;
import com.elvezo.elvezo.network.misc.UpdateService;
import com.elvezo.elvezo.network.privilege.IAPValidationService;
import com.elvezo.elvezo.network.privilege.SubscriptionService;
import com.elvezo.elvezo.ui.MainActivity;
import com.elvezo.elvezo.ui.account.ComposeAccountFragment;
import com.elvezo.elvezo.ui.account.ComposeChangePasswordFragment;
import com.elvezo.elvezo.ui.auth.AuthActivity;
import com.elvezo.elvezo.ui.auth.ComposeEnterEmailFragment;
import com.elvezo.elvezo.ui.auth.ComposeEntranceFragment;
import com.elvezo.elvezo.ui.auth.ComposeEntranceFragment_MembersInjector;
import com.elvezo.elvezo.ui.auth.ComposeResetPasswordFragment;
import com.elvezo.elvezo.ui.auth.ComposeSignInFragment;
import com.elvezo.elvezo.ui.auth.ComposeSignUpFragment;
import com.elvezo.elvezo.ui.auth.ComposeUserVerificationFragment;
import com.elvezo.elvezo.ui.catalog.ComposeCoinListFragment;
import com.elvezo.elvezo.ui.cointest.ComposeCoinTestFragment;
import com.elvezo.elvezo.ui.cointest.ComposeCoinTestFragment_MembersInjector;
import com.elvezo.elvezo.ui.common.AppView;
import com.elvezo.elvezo.ui.setting.ComposeSettingFragment;
import com.elvezo.elvezo.ui.subscription.ComposeSubscriptionFragment;
import com.elvezo.elvezo.viewmodel.MainActivityViewModel;
import com.elvezo.elvezo.viewmodel.MainActivityViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.account.AccountViewModel;
import com.elvezo.elvezo.viewmodel.account.AccountViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel;
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel;
import com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.AuthActivityViewModel;
import com.elvezo.elvezo.viewmodel.auth.AuthActivityViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.AuthActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.AuthActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel;
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel;
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel;
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel;
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel;
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel;
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.common.MessageViewModel;
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel;
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.common.SettingViewModel;
import com.elvezo.elvezo.viewmodel.common.SettingViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.common.SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.common.SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the root builder and the implementation of every component level, each nested type
 * reaching its ancestors through constructor-passed references.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPCTApp_HiltComponents_SingletonC {
  // Private, so the graph can only be reached through builder(); the outer type keeps no state of
  // its own.
  private DaggerPCTApp_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on each call; builders share nothing, so two built graphs would hold
  // separate singleton instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root component needs; build() refuses to proceed until
  // applicationContextModule has been set.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Stores the module that supplies the application Context and Application to the bindings
     * below. A null argument throws NullPointerException here instead of failing later inside a
     * provider, and a second call replaces the first module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationContextModule was never
     * set, so a missing context is reported at build time rather than on the first provider that
     * needs it.
     */
    public PCTApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root component: owns the application-wide bindings as provider fields and hands out builders
  // for retained-activity and service components.
  public static final class SingletonCImpl extends PCTApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed into every SwitchingProvider and child builder; they read this
     * component's fields when get() runs, not when they are created.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is assigned once in an initialize method and wrapped in
     * DoubleCheck, so the first get() builds the object and later calls, from any thread, return
     * that same instance. SwitchingProvider cases read these fields directly.
     */
    Provider<AVRepositoryImpl> aVRepositoryImplProvider;

    Provider<AccountDataSourceImpl> accountDataSourceImplProvider;

    Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    Provider<AuthInterceptor> authInterceptorProvider;

    Provider<AuthenticatorWithRetry> authenticatorWithRetryProvider;

    Provider<BillingDataSource> provideBillingDataSourceProvider;

    Provider<BillingUpdateListener> billingUpdateListenerProvider;

    Provider<CatalogRepositoryImpl> catalogRepositoryImplProvider;

    Provider<CoinTestDataSource> coinTestDataSourceProvider;

    Provider<CoinTestRepositoryImpl> coinTestRepositoryImplProvider;

    Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider;

    Provider<FeedbackRepositoryImpl> feedbackRepositoryImplProvider;

    Provider<IntentProviderImpl> intentProviderImplProvider;

    Provider<LogManagerImpl> logManagerImplProvider;

    Provider<MessageManagerImpl> messageManagerImplProvider;

    Provider<PrivilegeInfoCoordinatorImpl> privilegeInfoCoordinatorImplProvider;

    Provider<AWSCognitoService> provideAWSCognitoServiceProvider;

    /**
     * Access-token flow; TokenManager (case 13) and AccountRepositoryImpl (case 22) receive the
     * same instance, so changes made through either are visible to both.
     */
    Provider<MutableStateFlow<TokenInfo>> provideAccessTokenFlowProvider;

    /**
     * Account basic info flow; CommonHeaderInterceptor (case 5) and AccountRepositoryImpl (case
     * 22) receive the same instance.
     */
    Provider<MutableStateFlow<AccountInfoBasic>> provideAccountBasicInfoFlowProvider;

    Provider<AccountService> provideAccountServiceProvider;

    Provider<AppReviewManager> provideAppReviewManagerProvider;

    Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    Provider<BillingClient> provideBillingClientProvider;

    Provider<CatalogDatabase> provideCatalogDatabaseProvider;

    Provider<CoinTestService> provideCheckServiceProvider;

    /**
     * AccountInfoTest flow; among the cases here only AccountRepositoryImpl (case 22) receives it.
     */
    Provider<MutableStateFlow<AccountInfoTest>> provideCoinTestContentFlowProvider;

    /**
     * Flow of billing results paired with purchase lists; BillingUpdateListener (case 41) and
     * BillingDataSource (case 38) both hold this one instance, linking the BillingClient side to
     * the data source.
     */
    Provider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>> provideBillingPurchaseFlowProvider;

    /**
     * Plain preferences from case 29, shared by the feedback, catalog, privilege, update and terms
     * classes.
     */
    Provider<SharedPreferences> provideDefaultSharedPreferenceProvider;

    /**
     * Encrypted preferences from case 14, shared by TokenManager, AccountRepositoryImpl and
     * BillingDataSource. Two SharedPreferences bindings share one type and are told apart only by
     * which field a case reads.
     */
    Provider<SharedPreferences> provideEncryptedSharedPreferenceProvider;

    Provider<FeedbackService> provideFeedbackServiceProvider;

    Provider<GeneralMessageService> provideGeneralMessageServiceProvider;

    Provider<NetworkCheckService> provideGoogleServiceCheckerProvider;

    Provider<IAPValidationService> provideIAPValidationServiceProvider;

    /**
     * Log-out event flow; TokenManager and AccountRepositoryImpl hold the same instance.
     */
    Provider<MutableSharedFlow<Event<LogOutReason>>> provideLogOutEventFlowProvider;

    Provider<LogService> provideLogServiceProvider;

    Provider<AnonymousLoginService> provideNomadLoginServiceProvider;

    /**
     * One OkHttpClient.Builder instance, passed to both client cases, 3 and 11.
     */
    Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    /**
     * Client without token handling, built from the Builder plus CommonHeaderInterceptor only. It
     * backs the plain Retrofit (case 2) and the Cognito Retrofit (case 16).
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Client for calls that carry an access token, built in case 11 from the shared Builder,
     * AuthenticatorWithRetry, AuthInterceptor and CommonHeaderInterceptor.
     */
    Provider<OkHttpClient> provideOkHttpClientWithTokenManagementProvider;

    /**
     * Three Retrofit bindings share one type, built by cases 16, 2 and 10 over different clients.
     * Each consumer case names the field it wants, so switching fields changes which client a
     * service uses.
     */
    Provider<Retrofit> provideRetrofitForCognitoProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<Retrofit> provideRetrofitWithAccessTokenProvider;

    Provider<SpecificMessageService> provideSpecificMessageServiceProvider;

    Provider<SubscriptionService> provideSubscriptionServiceProvider;

    Provider<UpdateService> provideUpdateServiceProvider;

    Provider<SoundAnalyserImpl> soundAnalyserImplProvider;

    Provider<SoundDataSourceImpl> soundDataSourceImplProvider;

    Provider<SubscriptionDataSourceImpl> subscriptionDataSourceImplProvider;

    Provider<TermsManagerImpl> termsManagerImplProvider;

    /**
     * One TokenManager, used by both AuthenticatorWithRetry and AuthInterceptor, so both work
     * against the same token state.
     */
    Provider<TokenManager> tokenManagerProvider;

    Provider<UpdateManagerImpl> updateManagerImplProvider;

    /**
     * Stores the module first because context-based cases read applicationContextModule, then
     * fills all provider fields. No object is built here, since the DoubleCheck wrappers defer all
     * work until get().
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // The three methods run in sequence and together must assign every field before anything
      // calls get(). Each case dereferences sibling fields at that moment, and an unassigned one
      // would throw NullPointerException.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Gets the single CatalogDatabase from its cached provider and asks the factory for a DAO on
     * each call; nothing at this level caches the DAO. Case 35 calls this when building
     * CatalogRepositoryImpl.
     */
    public CoinDao coinDao() {
      return DatabaseModule_ProvideCoinDaoFactory.provideCoinDao(provideCatalogDatabaseProvider.get());
    }

    /**
     * Fields are assigned leaves first, e.g. 4, 6, 5, then 3, 2, 1, 0 for the logging chain.
     * Because get() reads fields lazily, correctness depends only on all fields being set before
     * the first get(), not on this order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 4));
      this.provideAccountBasicInfoFlowProvider = DoubleCheck.provider(new SwitchingProvider<MutableStateFlow<AccountInfoBasic>>(singletonCImpl, 6));
      this.commonHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<CommonHeaderInterceptor>(singletonCImpl, 5));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideLogServiceProvider = DoubleCheck.provider(new SwitchingProvider<LogService>(singletonCImpl, 1));
      // Example chain: the first logManagerImplProvider.get() runs case 0, which needs LogService
      // (1), which needs plain Retrofit (2). That needs client 3, which pulls the Builder (4) and
      // CommonHeaderInterceptor (5) with its flow (6). Each result is cached after its first
      // build.
      this.logManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<LogManagerImpl>(singletonCImpl, 0));
      this.provideGeneralMessageServiceProvider = DoubleCheck.provider(new SwitchingProvider<GeneralMessageService>(singletonCImpl, 8));
      this.provideEncryptedSharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 14));
      this.provideRetrofitForCognitoProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 16));
      this.provideAWSCognitoServiceProvider = DoubleCheck.provider(new SwitchingProvider<AWSCognitoService>(singletonCImpl, 15));
      this.provideNomadLoginServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnonymousLoginService>(singletonCImpl, 17));
      this.provideLogOutEventFlowProvider = DoubleCheck.provider(new SwitchingProvider<MutableSharedFlow<Event<LogOutReason>>>(singletonCImpl, 18));
      this.provideAccessTokenFlowProvider = DoubleCheck.provider(new SwitchingProvider<MutableStateFlow<TokenInfo>>(singletonCImpl, 19));
      // TokenManager (13) depends on encrypted preferences (14), the Cognito service (15 over
      // Retrofit 16), anonymous login (17), the log manager and flows 18 and 19. None of these use
      // client 11, so building client 11 never loops back into itself.
      this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<TokenManager>(singletonCImpl, 13));
      this.authenticatorWithRetryProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatorWithRetry>(singletonCImpl, 12));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 20));
      // Client 11 is built only when case 9, 24, 33, 39 or 44 first asks for Retrofit 10.
      this.provideOkHttpClientWithTokenManagementProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 11));
      this.provideRetrofitWithAccessTokenProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.provideSpecificMessageServiceProvider = DoubleCheck.provider(new SwitchingProvider<SpecificMessageService>(singletonCImpl, 9));
      this.messageManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<MessageManagerImpl>(singletonCImpl, 7));
      this.provideAppReviewManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppReviewManager>(singletonCImpl, 21));
      this.provideAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccountService>(singletonCImpl, 24));
      this.accountDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<AccountDataSourceImpl>(singletonCImpl, 23));
      // Its only consumer, case 22, is assigned in initialize2; the split between methods has no
      // effect on when objects are built.
      this.provideCoinTestContentFlowProvider = DoubleCheck.provider(new SwitchingProvider<MutableStateFlow<AccountInfoTest>>(singletonCImpl, 25));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // AccountRepositoryImpl is taken by 11 of the 18 view model cases and by
      // PrivilegeInfoCoordinatorImpl. The first of these to run builds its seven inputs, including
      // AccountService over the token-managed Retrofit.
      this.accountRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepositoryImpl>(singletonCImpl, 22));
      this.provideGoogleServiceCheckerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkCheckService>(singletonCImpl, 27));
      this.intentProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<IntentProviderImpl>(singletonCImpl, 26));
      this.provideDefaultSharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 29));
      this.feedbackRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepositoryImpl>(singletonCImpl, 28));
      this.soundAnalyserImplProvider = DoubleCheck.provider(new SwitchingProvider<SoundAnalyserImpl>(singletonCImpl, 31));
      this.provideCheckServiceProvider = DoubleCheck.provider(new SwitchingProvider<CoinTestService>(singletonCImpl, 33));
      this.provideFeedbackServiceProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackService>(singletonCImpl, 34));
      this.coinTestDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CoinTestDataSource>(singletonCImpl, 32));
      this.coinTestRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CoinTestRepositoryImpl>(singletonCImpl, 30));
      // The database singleton (36) is built once; CatalogRepositoryImpl (35) reaches it through
      // coinDao() rather than through a field of its own.
      this.provideCatalogDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CatalogDatabase>(singletonCImpl, 36));
      this.catalogRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRepositoryImpl>(singletonCImpl, 35));
      this.provideIAPValidationServiceProvider = DoubleCheck.provider(new SwitchingProvider<IAPValidationService>(singletonCImpl, 39));
      // Assigned before 41 and 40, matching construction order: the BillingClient needs the
      // listener, and the listener needs this flow.
      this.provideBillingPurchaseFlowProvider = DoubleCheck.provider(new SwitchingProvider<MutableSharedFlow<Pair<BillingResult, List<Purchase>>>>(singletonCImpl, 42));
      this.billingUpdateListenerProvider = DoubleCheck.provider(new SwitchingProvider<BillingUpdateListener>(singletonCImpl, 41));
      this.provideBillingClientProvider = DoubleCheck.provider(new SwitchingProvider<BillingClient>(singletonCImpl, 40));
      // BillingDataSource (38) combines the Context, IAP validation over Retrofit 10, the
      // BillingClient, the log manager, the purchase flow and the encrypted preferences.
      this.provideBillingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BillingDataSource>(singletonCImpl, 38));
      this.provideSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionService>(singletonCImpl, 44));
      this.subscriptionDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionDataSourceImpl>(singletonCImpl, 43));
      // PrivilegeInfoCoordinatorImpl (37) sits on the account repository and the billing and
      // subscription sources, so its first get() can build the billing client and both the plain
      // and token-managed Retrofit chains.
      this.privilegeInfoCoordinatorImplProvider = DoubleCheck.provider(new SwitchingProvider<PrivilegeInfoCoordinatorImpl>(singletonCImpl, 37));
      this.soundDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<SoundDataSourceImpl>(singletonCImpl, 46));
      this.aVRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AVRepositoryImpl>(singletonCImpl, 45));
      this.provideAppUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(singletonCImpl, 47));
      this.provideUpdateServiceProvider = DoubleCheck.provider(new SwitchingProvider<UpdateService>(singletonCImpl, 49));
      // UpdateManagerImpl (48) uses UpdateService (49) over the plain Retrofit, whose client
      // carries no AuthInterceptor or authenticator.
      this.updateManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<UpdateManagerImpl>(singletonCImpl, 48));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      // Only TermsManagerImpl (50) is assigned here; it needs just the plain preferences.
      this.termsManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<TermsManagerImpl>(singletonCImpl, 50));
    }

    /**
     * Injects the application object. Only its log manager is set, which builds the logging chain
     * (cases 0 to 6) at this point if nothing has built it yet.
     */
    @Override
    public void injectPCTApp(PCTApp pCTApp) {
      injectPCTApp2(pCTApp);
    }

    /**
     * An empty set means no module here contributes a value for this Hilt option, so the library
     * uses its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new builder bound to this root on each call; the framework supplies a
     * SavedStateHandleHolder before build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder on each call, so each service gets its own ServiceCImpl.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Writes the singleton LogManagerImpl into the given application and returns that same
     * instance; callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private PCTApp injectPCTApp2(PCTApp instance) {
      PCTApp_MembersInjector.injectLogManager(instance, logManagerImplProvider.get());
      return instance;
    }

    /**
     * Single Provider type for all root bindings. The id chosen in an initialize method selects
     * the switch case, and the case reads dependencies from singletonCImpl at get() time. It does
     * no caching itself; that comes from the DoubleCheck wrapper around it.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * For this component, valid values are 0 to 50; anything else reaches the AssertionError
       * default.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Several ids produce the same type (three Retrofit, two OkHttpClient, two
        // SharedPreferences), so the id, not T, decides which instance comes back. The unchecked
        // cast is correct only while each field declares the type its id builds.
        switch (id) {
          case 0: // com.elvezo.elvezo.model.common.LogManagerImpl 
          // Logging sits on the plain client, whose chain (1 to 6) holds no token or
          // encrypted-preference bindings. That lets TokenManager and encrypted preferences take
          // the log manager without forming a cycle.
          return (T) new LogManagerImpl(singletonCImpl.provideLogServiceProvider.get());

          case 1: // com.elvezo.elvezo.network.logs.LogService 
          return (T) NetworkServiceProvider_ProvideLogServiceFactory.provideLogService(singletonCImpl.provideRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          // Plain Retrofit over client 3, used by LogService, GeneralMessageService,
          // AnonymousLoginService, FeedbackService and UpdateService.
          return (T) NetworkServiceProvider_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // Client 3 gets the shared Builder and only CommonHeaderInterceptor. Case 11 passes the
          // same Builder instance along with the token authenticator and interceptor.
          return (T) NetworkServiceProvider_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideOkHttpClientBuilderProvider.get(), singletonCImpl.commonHeaderInterceptorProvider.get());

          case 4: // okhttp3.OkHttpClient.Builder 
          // The Builder needs only the application Context from the module.
          return (T) NetworkServiceProvider_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.elvezo.elvezo.network.common.CommonHeaderInterceptor 
          // The interceptor receives the same AccountInfoBasic flow instance that
          // AccountRepositoryImpl gets in case 22.
          return (T) new CommonHeaderInterceptor(singletonCImpl.provideAccountBasicInfoFlowProvider.get());

          case 6: // kotlinx.coroutines.flow.MutableStateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic> 
          // The factory takes no arguments; the DoubleCheck wrapper makes its flow one shared
          // instance.
          return (T) SharedPreferenceProvider_ProvideAccountBasicInfoFlowFactory.provideAccountBasicInfoFlow();

          case 7: // com.elvezo.elvezo.model.messagehub.MessageManagerImpl 
          // Uses both clients: GeneralMessageService over plain Retrofit 2 and
          // SpecificMessageService over token Retrofit 10, so its first get() also builds the
          // token chain.
          return (T) new MessageManagerImpl(singletonCImpl.provideGeneralMessageServiceProvider.get(), singletonCImpl.provideSpecificMessageServiceProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 8: // com.elvezo.elvezo.network.misc.GeneralMessageService 
          return (T) NetworkServiceProvider_ProvideGeneralMessageServiceFactory.provideGeneralMessageService(singletonCImpl.provideRetrofitProvider.get());

          case 9: // com.elvezo.elvezo.network.misc.SpecificMessageService 
          return (T) NetworkServiceProvider_ProvideSpecificMessageServiceFactory.provideSpecificMessageService(singletonCImpl.provideRetrofitWithAccessTokenProvider.get());

          case 10: // retrofit2.Retrofit 
          // Retrofit 10 wraps client 11. The account, coin test, IAP validation, subscription and
          // specific message services are created from it.
          return (T) NetworkServiceProvider_ProvideRetrofitWithAccessTokenFactory.provideRetrofitWithAccessToken(singletonCImpl.provideOkHttpClientWithTokenManagementProvider.get());

          case 11: // okhttp3.OkHttpClient 
          // Takes the shared Builder, the authenticator and auth interceptor (both built on the
          // single TokenManager), and the same CommonHeaderInterceptor used by client 3.
          return (T) NetworkServiceProvider_ProvideOkHttpClientWithTokenManagementFactory.provideOkHttpClientWithTokenManagement(singletonCImpl.provideOkHttpClientBuilderProvider.get(), singletonCImpl.authenticatorWithRetryProvider.get(), singletonCImpl.authInterceptorProvider.get(), singletonCImpl.commonHeaderInterceptorProvider.get());

          case 12: // com.elvezo.elvezo.network.common.AuthenticatorWithRetry 
          // Takes the singleton TokenManager; case 20 gets the same one.
          return (T) new AuthenticatorWithRetry(singletonCImpl.tokenManagerProvider.get());

          case 13: // com.elvezo.elvezo.network.account.TokenManager 
          // Takes six inputs. Both services here use clients without token handling (through
          // Retrofit 16 and Retrofit 2), so building TokenManager never depends on client 11.
          return (T) new TokenManager(singletonCImpl.provideEncryptedSharedPreferenceProvider.get(), singletonCImpl.provideAWSCognitoServiceProvider.get(), singletonCImpl.provideNomadLoginServiceProvider.get(), singletonCImpl.logManagerImplProvider.get(), singletonCImpl.provideLogOutEventFlowProvider.get(), singletonCImpl.provideAccessTokenFlowProvider.get());

          case 14: // android.content.SharedPreferences 
          // Encrypted preferences need the log manager, so building them also builds the logging
          // chain 0 to 6 if it is not already cached.
          return (T) SharedPreferenceProvider_ProvideEncryptedSharedPreferenceFactory.provideEncryptedSharedPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.logManagerImplProvider.get());

          case 15: // com.elvezo.elvezo.network.common.AWSCognitoService 
          // The Cognito service runs on its own Retrofit (16).
          return (T) NetworkServiceProvider_ProvideAWSCognitoServiceFactory.provideAWSCognitoService(singletonCImpl.provideRetrofitForCognitoProvider.get());

          case 16: // retrofit2.Retrofit 
          // Retrofit 16 is built over the same client 3 as Retrofit 2; only the factory differs.
          return (T) NetworkServiceProvider_ProvideRetrofitForCognitoFactory.provideRetrofitForCognito(singletonCImpl.provideOkHttpClientProvider.get());

          case 17: // com.elvezo.elvezo.network.account.AnonymousLoginService 
          // Anonymous login is created from plain Retrofit 2, not Retrofit 10.
          return (T) NetworkServiceProvider_ProvideNomadLoginServiceFactory.provideNomadLoginService(singletonCImpl.provideRetrofitProvider.get());

          case 18: // kotlinx.coroutines.flow.MutableSharedFlow<com.elvezo.elvezo.model.common.Event<com.elvezo.elvezo.model.account.LogOutReason>> 
          return (T) SharedPreferenceProvider_ProvideLogOutEventFlowFactory.provideLogOutEventFlow();

          case 19: // kotlinx.coroutines.flow.MutableStateFlow<com.elvezo.elvezo.network.account.TokenInfo> 
          return (T) SharedPreferenceProvider_ProvideAccessTokenFlowFactory.provideAccessTokenFlow();

          case 20: // com.elvezo.elvezo.network.common.AuthInterceptor 
          // Shares the TokenManager instance of case 12.
          return (T) new AuthInterceptor(singletonCImpl.tokenManagerProvider.get());

          case 21: // com.elvezo.elvezo.model.misc.AppReviewManager 
          // The review manager needs only the application Context.
          return (T) AppReviewManagerProvider_ProvideAppReviewManagerFactory.provideAppReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.elvezo.elvezo.model.account.AccountRepositoryImpl 
          // The flows and encrypted preferences passed here are the same instances held by
          // TokenManager and CommonHeaderInterceptor, so this repository and the network layer
          // share account and token state.
          return (T) new AccountRepositoryImpl(singletonCImpl.accountDataSourceImplProvider.get(), singletonCImpl.logManagerImplProvider.get(), singletonCImpl.provideEncryptedSharedPreferenceProvider.get(), singletonCImpl.provideLogOutEventFlowProvider.get(), singletonCImpl.provideAccountBasicInfoFlowProvider.get(), singletonCImpl.provideCoinTestContentFlowProvider.get(), singletonCImpl.provideAccessTokenFlowProvider.get());

          case 23: // com.elvezo.elvezo.model.account.AccountDataSourceImpl 
          // Wraps AccountService, which runs over token-managed Retrofit 10.
          return (T) new AccountDataSourceImpl(singletonCImpl.provideAccountServiceProvider.get());

          case 24: // com.elvezo.elvezo.network.account.AccountService 
          return (T) NetworkServiceProvider_ProvideAccountServiceFactory.provideAccountService(singletonCImpl.provideRetrofitWithAccessTokenProvider.get());

          case 25: // kotlinx.coroutines.flow.MutableStateFlow<com.elvezo.elvezo.model.common.AccountInfoTest> 
          return (T) SharedPreferenceProvider_ProvideCoinTestContentFlowFactory.provideCoinTestContentFlow();

          case 26: // com.elvezo.elvezo.navigation.IntentProviderImpl 
          // Combines the application Context with the NetworkCheckService of case 27.
          return (T) new IntentProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGoogleServiceCheckerProvider.get());

          case 27: // com.elvezo.elvezo.network.common.NetworkCheckService 
          return (T) NetworkServiceProvider_ProvideGoogleServiceCheckerFactory.provideGoogleServiceChecker();

          case 28: // com.elvezo.elvezo.model.cointest.FeedbackRepositoryImpl 
          // Receives only the plain preferences (29).
          return (T) new FeedbackRepositoryImpl(singletonCImpl.provideDefaultSharedPreferenceProvider.get());

          case 29: // android.content.SharedPreferences 
          return (T) SharedPreferenceProvider_ProvideDefaultSharedPreferenceFactory.provideDefaultSharedPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.elvezo.elvezo.model.cointest.CoinTestRepositoryImpl 
          // Combines the sound analyser (31) with the coin test data source (32).
          return (T) new CoinTestRepositoryImpl(singletonCImpl.soundAnalyserImplProvider.get(), singletonCImpl.coinTestDataSourceProvider.get());

          case 31: // com.elvezo.elvezo.data.audio.SoundAnalyserImpl 
          // The analyser has a no-argument constructor but is still cached, so every holder shares
          // one instance.
          return (T) new SoundAnalyserImpl();

          case 32: // com.elvezo.elvezo.model.cointest.CoinTestDataSource 
          // Uses both clients: CoinTestService (33) runs over Retrofit 10 and FeedbackService (34)
          // over Retrofit 2.
          return (T) new CoinTestDataSource(singletonCImpl.provideCheckServiceProvider.get(), singletonCImpl.provideFeedbackServiceProvider.get());

          case 33: // com.elvezo.elvezo.network.cointest.CoinTestService 
          return (T) NetworkServiceProvider_ProvideCheckServiceFactory.provideCheckService(singletonCImpl.provideRetrofitWithAccessTokenProvider.get());

          case 34: // com.elvezo.elvezo.network.misc.FeedbackService 
          return (T) NetworkServiceProvider_ProvideFeedbackServiceFactory.provideFeedbackService(singletonCImpl.provideRetrofitProvider.get());

          case 35: // com.elvezo.elvezo.model.catalog.CatalogRepositoryImpl 
          // Calls coinDao() instead of reading a field; that takes the cached database from case
          // 36 and asks it for a DAO.
          return (T) new CatalogRepositoryImpl(singletonCImpl.coinDao(), singletonCImpl.provideDefaultSharedPreferenceProvider.get());

          case 36: // com.elvezo.elvezo.data.room.CatalogDatabase 
          // Built from the application Context only; DoubleCheck keeps one database per root
          // component.
          return (T) DatabaseModule_ProvideCatalogDatabaseFactory.provideCatalogDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorImpl 
          // Takes five inputs: plain preferences, the account repository, the billing and
          // subscription sources, and the log manager.
          return (T) new PrivilegeInfoCoordinatorImpl(singletonCImpl.provideDefaultSharedPreferenceProvider.get(), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.provideBillingDataSourceProvider.get(), singletonCImpl.subscriptionDataSourceImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 38: // com.elvezo.elvezo.model.iap.BillingDataSource 
          return (T) BillingDataSourceObject_ProvideBillingDataSourceFactory.provideBillingDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideIAPValidationServiceProvider.get(), singletonCImpl.provideBillingClientProvider.get(), singletonCImpl.logManagerImplProvider.get(), singletonCImpl.provideBillingPurchaseFlowProvider.get(), singletonCImpl.provideEncryptedSharedPreferenceProvider.get());

          case 39: // com.elvezo.elvezo.network.privilege.IAPValidationService 
          return (T) NetworkServiceProvider_ProvideIAPValidationServiceFactory.provideIAPValidationService(singletonCImpl.provideRetrofitWithAccessTokenProvider.get());

          case 40: // com.android.billingclient.api.BillingClient 
          // The BillingClient receives BillingUpdateListener (41), which itself holds the purchase
          // flow of case 42.
          return (T) BillingSharedObjects_ProvideBillingClientFactory.provideBillingClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.billingUpdateListenerProvider.get());

          case 41: // com.elvezo.elvezo.model.iap.BillingUpdateListener 
          return (T) new BillingUpdateListener(singletonCImpl.provideBillingPurchaseFlowProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 42: // kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Pair<com.android.billingclient.api.BillingResult, java.util.List<com.android.billingclient.api.Purchase>>> 
          // Supplies the shared MutableSharedFlow of BillingResult and Purchase list pairs held by
          // both case 41 and case 38.
          return (T) BillingSharedObjects_ProvideCoinTestContentFlowFactory.provideCoinTestContentFlow();

          case 43: // com.elvezo.elvezo.model.iap.SubscriptionDataSourceImpl 
          // Wraps SubscriptionService (44), which runs over token-managed Retrofit 10.
          return (T) new SubscriptionDataSourceImpl(singletonCImpl.provideSubscriptionServiceProvider.get());

          case 44: // com.elvezo.elvezo.network.privilege.SubscriptionService 
          return (T) NetworkServiceProvider_ProvideSubscriptionServiceFactory.provideSubscriptionService(singletonCImpl.provideRetrofitWithAccessTokenProvider.get());

          case 45: // com.elvezo.elvezo.model.av.AVRepositoryImpl 
          // Wraps the sound data source (46), which needs the Context and the log manager.
          return (T) new AVRepositoryImpl(singletonCImpl.soundDataSourceImplProvider.get());

          case 46: // com.elvezo.elvezo.data.audio.SoundDataSourceImpl 
          return (T) new SoundDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.logManagerImplProvider.get());

          case 47: // com.elvezo.elvezo.model.misc.AppUpdateManager 
          // Built from the application Context only.
          return (T) UpdateManagerProvider_ProvideAppUpdateManagerFactory.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48: // com.elvezo.elvezo.model.misc.UpdateManagerImpl 
          // Takes plain preferences, UpdateService over Retrofit 2, and the log manager.
          return (T) new UpdateManagerImpl(singletonCImpl.provideDefaultSharedPreferenceProvider.get(), singletonCImpl.provideUpdateServiceProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 49: // com.elvezo.elvezo.network.misc.UpdateService 
          return (T) NetworkServiceProvider_ProvideUpdateServiceFactory.provideUpdateService(singletonCImpl.provideRetrofitProvider.get());

          case 50: // com.elvezo.elvezo.model.misc.TermsManagerImpl 
          // Takes only the plain preferences.
          return (T) new TermsManagerImpl(singletonCImpl.provideDefaultSharedPreferenceProvider.get());

          // Reached only for an id that no initialize method assigns; it fails with that id
          // instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the component kept across activity recreation; a SavedStateHandleHolder is
  // mandatory.
  public static final class ActivityRetainedCBuilder implements PCTApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once; build() then checks that the holder was supplied at all.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public PCTApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set; the holder is then
      // passed to ActivityRetainedCImpl's initialize.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Records the Service, which must be set before build().
  public static final class ServiceCBuilder implements PCTApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PCTApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Builder for view components under a fragment; it carries all three parent components so the
  // new component can reach any ancestor.
  public static final class ViewWithFragmentCBuilder implements PCTApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PCTApp_HiltComponents.ViewWithFragmentC build() {
      // A View must have been set through view(); otherwise IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Like ViewWithFragmentCBuilder but parented by an activity, so it carries no fragment
  // component.
  public static final class ViewCBuilder implements PCTApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PCTApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for one view model's component; both a SavedStateHandle and a ViewModelLifecycle are
  // required.
  public static final class ViewModelCBuilder implements PCTApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public PCTApp_HiltComponents.ViewModelC build() {
      // Both checks must pass; a missing handle or lifecycle throws IllegalStateException before
      // any view model provider exists.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for fragment components; its parents come from the activity component that created it.
  public static final class FragmentCBuilder implements PCTApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public PCTApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for activity components, created by ActivityRetainedCImpl; the Activity must be set
  // before build().
  public static final class ActivityCBuilder implements PCTApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PCTApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Keeps references to its parent components and declares no bindings of its own; the View
  // argument is not stored.
  public static final class ViewWithFragmentCImpl extends PCTApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Per-fragment component: provides a MessageViewModel.Factory and sets members on the two
  // fragment types that need them.
  public static final class FragmentCImpl extends PCTApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * One factory per fragment component, created on first use.
     */
    Provider<MessageViewModel.Factory> factoryProvider;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // SingleCheck caches the first factory but does not lock, so concurrent first calls could
      // each build one. The factory captures only component references, so any of them behaves the
      // same.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<MessageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
    }

    /**
     * Fragments reuse the activity's factory, so the view model keys and builder come from
     * ActivityCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on each call, with this fragment component as parent.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * No member injection is wired for this fragment, so the call leaves it unchanged; the same
     * holds for the other empty inject methods here.
     */
    @Override
    public void injectComposeAccountFragment(ComposeAccountFragment composeAccountFragment) {
    }

    @Override
    public void injectComposeChangePasswordFragment(
        ComposeChangePasswordFragment composeChangePasswordFragment) {
    }

    @Override
    public void injectComposeEnterEmailFragment(
        ComposeEnterEmailFragment composeEnterEmailFragment) {
    }

    @Override
    public void injectComposeResetPasswordFragment(
        ComposeResetPasswordFragment composeResetPasswordFragment) {
    }

    @Override
    public void injectComposeSignInFragment(ComposeSignInFragment composeSignInFragment) {
    }

    @Override
    public void injectComposeSignUpFragment(ComposeSignUpFragment composeSignUpFragment) {
    }

    @Override
    public void injectComposeUserVerificationFragment(
        ComposeUserVerificationFragment composeUserVerificationFragment) {
    }

    /**
     * Delegates to the private method that sets this fragment's two members.
     */
    @Override
    public void injectComposeCoinTestFragment(ComposeCoinTestFragment composeCoinTestFragment) {
      injectComposeCoinTestFragment2(composeCoinTestFragment);
    }

    @Override
    public void injectComposeCoinListFragment(ComposeCoinListFragment composeCoinListFragment) {
    }

    @Override
    public void injectComposeSettingFragment(ComposeSettingFragment composeSettingFragment) {
    }

    @Override
    public void injectComposeSubscriptionFragment(
        ComposeSubscriptionFragment composeSubscriptionFragment) {
    }

    @Override
    public void injectComposeEntranceFragment(ComposeEntranceFragment composeEntranceFragment) {
      injectComposeEntranceFragment2(composeEntranceFragment);
    }

    /**
     * Sets the fragment's factory from this component's cached one and the singleton
     * AppReviewManager, then returns the same fragment.
     */
    @CanIgnoreReturnValue
    private ComposeCoinTestFragment injectComposeCoinTestFragment2(
        ComposeCoinTestFragment instance) {
      ComposeCoinTestFragment_MembersInjector.injectMessageViewModelFactory(instance, factoryProvider.get());
      ComposeCoinTestFragment_MembersInjector.injectAppReviewManager(instance, singletonCImpl.provideAppReviewManagerProvider.get());
      return instance;
    }

    /**
     * Only the message factory is set for this fragment.
     */
    @CanIgnoreReturnValue
    private ComposeEntranceFragment injectComposeEntranceFragment2(
        ComposeEntranceFragment instance) {
      ComposeEntranceFragment_MembersInjector.injectMessageViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Provider for fragment-scope bindings; id 0 is the only case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.elvezo.elvezo.viewmodel.common.MessageViewModel.Factory 
          // Returns an anonymous Factory whose create() builds a new MessageViewModel on every
          // call from the Application, the singleton MessageManagerImpl and the caller's AppView.
          return (T) new MessageViewModel.Factory() {
            @Override
            public MessageViewModel create(AppView view) {
              return new MessageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.messageManagerImplProvider.get(), view);
            }
          };

          // Any id other than 0 throws.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-level view component; it keeps its parents and declares no bindings.
  public static final class ViewCImpl extends PCTApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component: exposes the view model key map and builders for fragment, view and
  // view model components.
  public static final class ActivityCImpl extends PCTApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new InternalFactoryFactory on each call from the key map and a fresh
     * ViewModelCBuilder. Hilt uses the keys to decide which view models it creates with injection.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * The declared size of 18 matches the 18 entries, one per view model class, each valued by its
     * KeyModule.provide(). LazyClassKeyMap keys by class-name string rather than by Class object.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(18).put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide()).put(AuthActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthActivityViewModel_HiltModules.KeyModule.provide()).put(CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CatalogViewModel_HiltModules.KeyModule.provide()).put(ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(CoinTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CoinTestViewModel_HiltModules.KeyModule.provide()).put(EnterEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnterEmailViewModel_HiltModules.KeyModule.provide()).put(EntranceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EntranceViewModel_HiltModules.KeyModule.provide()).put(FilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilterViewModel_HiltModules.KeyModule.provide()).put(IAPViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IAPViewModel_HiltModules.KeyModule.provide()).put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainActivityViewModel_HiltModules.KeyModule.provide()).put(NomadAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NomadAccountViewModel_HiltModules.KeyModule.provide()).put(ProgressBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProgressBarViewModel_HiltModules.KeyModule.provide()).put(ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResetPasswordViewModel_HiltModules.KeyModule.provide()).put(SearchResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchResultsViewModel_HiltModules.KeyModule.provide()).put(SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingViewModel_HiltModules.KeyModule.provide()).put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignInViewModel_HiltModules.KeyModule.provide()).put(SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignUpViewModel_HiltModules.KeyModule.provide()).put(UserVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserVerificationViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder on each call; the view model component is parented by the retained
     * component, not by the activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets a builder carrying this activity and its retained parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * No member injection is wired for either activity, so both methods return without changes.
     */
    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  // Component created per view model: its SavedStateHandle belongs to that view model, and its
  // providers create view models on demand.
  public static final class ViewModelCImpl extends PCTApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept because case 4 reads it when building CoinTestViewModel, the only case that takes the
     * handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so each get() returns a new view model;
     * keeping one alive is up to the caller.
     */
    Provider<AccountViewModel> accountViewModelProvider;

    Provider<AuthActivityViewModel> authActivityViewModelProvider;

    Provider<CatalogViewModel> catalogViewModelProvider;

    Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    Provider<CoinTestViewModel> coinTestViewModelProvider;

    Provider<EnterEmailViewModel> enterEmailViewModelProvider;

    Provider<EntranceViewModel> entranceViewModelProvider;

    Provider<FilterViewModel> filterViewModelProvider;

    Provider<IAPViewModel> iAPViewModelProvider;

    Provider<MainActivityViewModel> mainActivityViewModelProvider;

    Provider<NomadAccountViewModel> nomadAccountViewModelProvider;

    Provider<ProgressBarViewModel> progressBarViewModelProvider;

    Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    Provider<SearchResultsViewModel> searchResultsViewModelProvider;

    Provider<SettingViewModel> settingViewModelProvider;

    Provider<SignInViewModel> signInViewModelProvider;

    Provider<SignUpViewModel> signUpViewModelProvider;

    Provider<UserVerificationViewModel> userVerificationViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 17 follow alphabetical class order and must match the switch cases below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountViewModelProvider = new SwitchingProvider<AccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authActivityViewModelProvider = new SwitchingProvider<AuthActivityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.catalogViewModelProvider = new SwitchingProvider<CatalogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.changePasswordViewModelProvider = new SwitchingProvider<ChangePasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.coinTestViewModelProvider = new SwitchingProvider<CoinTestViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.enterEmailViewModelProvider = new SwitchingProvider<EnterEmailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.entranceViewModelProvider = new SwitchingProvider<EntranceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.filterViewModelProvider = new SwitchingProvider<FilterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.iAPViewModelProvider = new SwitchingProvider<IAPViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainActivityViewModelProvider = new SwitchingProvider<MainActivityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.nomadAccountViewModelProvider = new SwitchingProvider<NomadAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.progressBarViewModelProvider = new SwitchingProvider<ProgressBarViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.resetPasswordViewModelProvider = new SwitchingProvider<ResetPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.searchResultsViewModelProvider = new SwitchingProvider<SearchResultsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.signInViewModelProvider = new SwitchingProvider<SignInViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.signUpViewModelProvider = new SwitchingProvider<SignUpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.userVerificationViewModelProvider = new SwitchingProvider<UserVerificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    /**
     * Maps each view model class name to its provider; the raw Provider cast adapts typed
     * providers to javax.inject.Provider<ViewModel>. Count and order mirror getViewModelKeys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(18).put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountViewModelProvider)).put(AuthActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authActivityViewModelProvider)).put(CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) catalogViewModelProvider)).put(ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) changePasswordViewModelProvider)).put(CoinTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) coinTestViewModelProvider)).put(EnterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) enterEmailViewModelProvider)).put(EntranceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) entranceViewModelProvider)).put(FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) filterViewModelProvider)).put(IAPViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) iAPViewModelProvider)).put(MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainActivityViewModelProvider)).put(NomadAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nomadAccountViewModelProvider)).put(ProgressBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) progressBarViewModelProvider)).put(ResetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) resetPasswordViewModelProvider)).put(SearchResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchResultsViewModelProvider)).put(SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingViewModelProvider)).put(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signInViewModelProvider)).put(SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signUpViewModelProvider)).put(UserVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userVerificationViewModelProvider)).build());
    }

    /**
     * Empty because no view model here is registered for assisted creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Provider for view model bindings; each case calls a constructor directly and pulls singleton
     * dependencies through singletonCImpl.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case starts with the Application from the module, then passes singleton
        // repositories and managers. The singletons are shared across all view models, while the
        // view models themselves are new on each get().
        switch (id) {
          case 0: // com.elvezo.elvezo.viewmodel.account.AccountViewModel 
          return (T) new AccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 1: // com.elvezo.elvezo.viewmodel.auth.AuthActivityViewModel 
          return (T) new AuthActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.intentProviderImplProvider.get());

          case 2: // com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel 
          return (T) new CatalogViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.feedbackRepositoryImplProvider.get(), singletonCImpl.coinTestRepositoryImplProvider.get());

          case 3: // com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 4: // com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel 
          // Largest case, with ten arguments, including this component's SavedStateHandle. Its
          // first use can build the catalog, privilege, account, coin test, AV, feedback and
          // intent bindings.
          return (T) new CoinTestViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.catalogRepositoryImplProvider.get(), singletonCImpl.privilegeInfoCoordinatorImplProvider.get(), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.coinTestRepositoryImplProvider.get(), singletonCImpl.aVRepositoryImplProvider.get(), singletonCImpl.feedbackRepositoryImplProvider.get(), singletonCImpl.intentProviderImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 5: // com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel 
          return (T) new EnterEmailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 6: // com.elvezo.elvezo.viewmodel.auth.EntranceViewModel 
          // Takes seven inputs, including both update managers and the terms manager, so the first
          // EntranceViewModel builds the update service chain over Retrofit 2.
          return (T) new EntranceViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.provideAppUpdateManagerProvider.get(), singletonCImpl.updateManagerImplProvider.get(), singletonCImpl.termsManagerImplProvider.get(), singletonCImpl.intentProviderImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 7: // com.elvezo.elvezo.viewmodel.catalog.FilterViewModel 
          return (T) new FilterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.catalogRepositoryImplProvider.get(), singletonCImpl.privilegeInfoCoordinatorImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 8: // com.elvezo.elvezo.viewmodel.iap.IAPViewModel 
          return (T) new IAPViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.privilegeInfoCoordinatorImplProvider.get(), singletonCImpl.intentProviderImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 9: // com.elvezo.elvezo.viewmodel.MainActivityViewModel 
          return (T) new MainActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.privilegeInfoCoordinatorImplProvider.get());

          case 10: // com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel 
          return (T) new NomadAccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 11: // com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel 
          return (T) new ProgressBarViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.logManagerImplProvider.get());

          case 12: // com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 13: // com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel 
          return (T) new SearchResultsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.catalogRepositoryImplProvider.get(), singletonCImpl.coinTestRepositoryImplProvider.get(), singletonCImpl.privilegeInfoCoordinatorImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 14: // com.elvezo.elvezo.viewmodel.common.SettingViewModel 
          return (T) new SettingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.intentProviderImplProvider.get(), singletonCImpl.coinTestRepositoryImplProvider.get(), singletonCImpl.aVRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 15: // com.elvezo.elvezo.viewmodel.auth.SignInViewModel 
          return (T) new SignInViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 16: // com.elvezo.elvezo.viewmodel.auth.SignUpViewModel 
          return (T) new SignUpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          case 17: // com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel 
          return (T) new UserVerificationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryImplProvider.get(), singletonCImpl.logManagerImplProvider.get());

          // Ids outside 0 to 17 throw.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component kept across activity recreation; it parents the activity builders and the view model
  // builders.
  public static final class ActivityRetainedCImpl extends PCTApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The lifecycle is cached once per retained component through DoubleCheck.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same lifecycle instance on every call to this component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Library factory with no inputs; the DoubleCheck wrapper makes its result one per
          // retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-service component; it keeps only the root reference and declares no bindings.
  public static final class ServiceCImpl extends PCTApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
