/*
 * Defines the app's dependency-injection component tree for Dagger and Hilt. SingletonC is the
 * root, and each nested builder module attaches one child component beneath whichever component
 * lists it in its modules. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. Each parent implements the entry-point interface that Hilt's
 * component managers call to fetch the builder of the next level down, so a child can only be
 * created from an instance of its parent. Bindings from a component's modules are visible to it
 * and to every component below it.
 */
package com.elvezo.elvezo;

import com.elvezo.elvezo.data.audio.SoundAnalyserModule;
import com.elvezo.elvezo.data.audio.SoundDataSourceModule;
import com.elvezo.elvezo.data.room.DatabaseModule;
import com.elvezo.elvezo.model.SharedPreferenceProvider;
import com.elvezo.elvezo.model.account.AccountDataSourceModule;
import com.elvezo.elvezo.model.account.AccountRepositoryModule;
import com.elvezo.elvezo.model.av.AVRepositoryModule;
import com.elvezo.elvezo.model.catalog.CatalogRepositoryModule;
import com.elvezo.elvezo.model.cointest.CoinTestRepositoryModule;
import com.elvezo.elvezo.model.cointest.FeedbackRepositoryModule;
import com.elvezo.elvezo.model.common.LogManagerModule;
import com.elvezo.elvezo.model.iap.BillingDataSourceObject;
import com.elvezo.elvezo.model.iap.BillingSharedObjects;
import com.elvezo.elvezo.model.iap.PrivilegeRepositoryModule;
import com.elvezo.elvezo.model.iap.SubscriptionDataSourceModule;
import com.elvezo.elvezo.model.messagehub.MessageManagerModule;
import com.elvezo.elvezo.model.misc.AppReviewManagerProvider;
import com.elvezo.elvezo.model.misc.TermsManagerModule;
import com.elvezo.elvezo.model.misc.UpdateManagerModule;
import com.elvezo.elvezo.model.misc.UpdateManagerProvider;
import com.elvezo.elvezo.navigation.IntentProviderModule;
import com.elvezo.elvezo.network.NetworkServiceProvider;
import com.elvezo.elvezo.ui.MainActivity_GeneratedInjector;
import com.elvezo.elvezo.ui.account.ComposeAccountFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.account.ComposeChangePasswordFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.auth.AuthActivity_GeneratedInjector;
import com.elvezo.elvezo.ui.auth.ComposeEnterEmailFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.auth.ComposeEntranceFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.auth.ComposeResetPasswordFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.auth.ComposeSignInFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.auth.ComposeSignUpFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.auth.ComposeUserVerificationFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.catalog.ComposeCoinListFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.cointest.ComposeCoinTestFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.setting.ComposeSettingFragment_GeneratedInjector;
import com.elvezo.elvezo.ui.subscription.ComposeSubscriptionFragment_GeneratedInjector;
import com.elvezo.elvezo.viewmodel.MainActivityViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.account.AccountViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.AuthActivityViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.catalog.CatalogViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.catalog.SearchResultsViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.common.SettingViewModel_HiltModules;
import com.elvezo.elvezo.viewmodel.iap.IAPViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class PCTApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested component and module types are
   * used.
   */
  private PCTApp_HiltComponents() {
  }

  /**
   * Child of FragmentC for views attached to a fragment; it has no modules and no injector
   * interfaces, so it only sees bindings inherited from the fragment, activity, retained and
   * singleton levels. It shares the view scope annotation with ViewC, but the two are separate
   * components with separate instances.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC hands out this builder through ViewWithFragmentCBuilderModule, which binds it to
     * the Hilt builder interface.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component built from ActivityC; each fragment injector interface it extends adds
   * the inject method that fragment's injection goes through, twelve in all. It also gives those
   * fragments their default view-model factories and, through its single module, exposes the
   * builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ComposeAccountFragment_GeneratedInjector,
      ComposeChangePasswordFragment_GeneratedInjector,
      ComposeEnterEmailFragment_GeneratedInjector, ComposeEntranceFragment_GeneratedInjector,
      ComposeResetPasswordFragment_GeneratedInjector, ComposeSignInFragment_GeneratedInjector,
      ComposeSignUpFragment_GeneratedInjector, ComposeUserVerificationFragment_GeneratedInjector,
      ComposeCoinListFragment_GeneratedInjector, ComposeCoinTestFragment_GeneratedInjector,
      ComposeSettingFragment_GeneratedInjector, ComposeSubscriptionFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component built from ActivityC for views not tied to a fragment; with no modules it
   * only inherits bindings from ActivityC and the levels above it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Created under ActivityRetainedC for each view model, with view-model scope; each BindsModule
   * contributes one view model's binding here, and HiltViewModelFactory reaches them through
   * ViewModelFactoriesEntryPoint. Every view model listed here also has a KeyModule in
   * ActivityRetainedC, and both lists currently name the same eighteen view models.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AuthActivityViewModel_HiltModules.BindsModule.class,
          CatalogViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          CoinTestViewModel_HiltModules.BindsModule.class,
          EnterEmailViewModel_HiltModules.BindsModule.class,
          EntranceViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IAPViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NomadAccountViewModel_HiltModules.BindsModule.class,
          ProgressBarViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SearchResultsViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          UserVerificationViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ActivityRetainedC supplies this builder through ViewModelCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component built from ActivityRetainedC; it injects MainActivity and AuthActivity
   * through their two injector interfaces and supplies their default view-model factories.
   * FragmentCBuilderModule and ViewCBuilderModule make it the parent of FragmentC and ViewC, and
   * the two builder entry points let Hilt's fragment and view managers fetch those builders from
   * it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between SingletonC and each activity, and under the activity-retained scope its instances
   * outlive activity re-creation. It is the parent of both ActivityC and ViewModelC, so activities
   * and view models share its retained bindings. The KeyModules register which view models Hilt's
   * factory handles, while the lifecycle and SavedStateHandle wrapper modules provide the retained
   * lifecycle and saved state that view models can receive.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          AuthActivityViewModel_HiltModules.KeyModule.class,
          CatalogViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          CoinTestViewModel_HiltModules.KeyModule.class,
          EnterEmailViewModel_HiltModules.KeyModule.class,
          EntranceViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IAPViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NomadAccountViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ProgressBarViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SearchResultsViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          UserVerificationViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component built directly from SingletonC with no modules of its own, so services
   * see only singleton bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AVRepositoryModule.class,
          AccountDataSourceModule.class,
          AccountRepositoryModule.class,
          AppReviewManagerProvider.class,
          ApplicationContextModule.class,
          BillingDataSourceObject.class,
          BillingSharedObjects.class,
          CatalogRepositoryModule.class,
          CoinTestRepositoryModule.class,
          DatabaseModule.class,
          FeedbackRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          IntentProviderModule.class,
          LogManagerModule.class,
          MessageManagerModule.class,
          NetworkServiceProvider.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          PrivilegeRepositoryModule.class,
          SharedPreferenceProvider.class,
          SoundAnalyserModule.class,
          SoundDataSourceModule.class,
          SubscriptionDataSourceModule.class,
          TermsManagerModule.class,
          UpdateManagerModule.class,
          UpdateManagerProvider.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PCTApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Lets ViewComponentManager obtain the builder from FragmentC without knowing the concrete
     * component type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed only in ActivityC, so a fragment component is always created beneath an activity
   * component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC, making ViewC a sibling of FragmentC rather than its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC instead of ActivityC, so a view model's component is not bound to
   * one activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC; ActivityComponentManager reaches the bound builder through
   * ActivityRetainedC's entry point.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC; without it no retained, activity, fragment, view or view-model component
   * could be built.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in SingletonC, giving services a component that skips every activity level.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
