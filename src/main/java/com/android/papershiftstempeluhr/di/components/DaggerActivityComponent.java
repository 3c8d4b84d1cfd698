/*
 * Implements ActivityComponent by looking up every service on a BaseComponent at injection time;
 * it builds no service itself. The only object it creates is the splash screen view model, which
 * comes from the ActivityModule. Screens that only extend the base activity get the bus,
 * preferences manager and Android service through BaseActivity_MembersInjector. The others go
 * through their own members injector, fed with lambdas that call back into baseComponent. The
 * builder must receive both a BaseComponent and an ActivityModule before build(), and the
 * component keeps both for its lifetime.
 */
package com.android.papershiftstempeluhr.di.components;

import com.android.papershiftstempeluhr.base.BaseActivity_MembersInjector;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.ui.UrlWebViewActivity;
import com.android.papershiftstempeluhr.ui.absence.view.AbsenceDetailActivity;
import com.android.papershiftstempeluhr.ui.absence.view.AbsenceDetailActivity_MembersInjector;
import com.android.papershiftstempeluhr.ui.absence.view.BaseAbsenceActivity;
import com.android.papershiftstempeluhr.ui.absence.view.DaySummaryActivity;
import com.android.papershiftstempeluhr.ui.absence.view.DaySummaryActivity_MembersInjector;
import com.android.papershiftstempeluhr.ui.absence.view.EditAbsenceActivity;
import com.android.papershiftstempeluhr.ui.absence.view.EditAbsenceActivity_MembersInjector;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionActivity;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionActivity_MembersInjector;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionFragment;
import com.android.papershiftstempeluhr.ui.login.view.LocationSelectionFragment_MembersInjector;
import com.android.papershiftstempeluhr.ui.login.view.LoginActivity;
import com.android.papershiftstempeluhr.ui.login.view.LoginFragment;
import com.android.papershiftstempeluhr.ui.login.view.LoginFragment_MembersInjector;
import com.android.papershiftstempeluhr.ui.settings.MeliboChatSupportActivity;
import com.android.papershiftstempeluhr.ui.settings.SettingsSupportFragment;
import com.android.papershiftstempeluhr.ui.settings.SettingsSupportFragment_MembersInjector;
import com.android.papershiftstempeluhr.ui.settings.SupportActivity;
import com.android.papershiftstempeluhr.ui.settings.SupportActivity_MembersInjector;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarActivity_MembersInjector;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarFragment;
import com.android.papershiftstempeluhr.ui.shift.view.CalendarFragment_MembersInjector;
import com.android.papershiftstempeluhr.ui.shift.view.ShiftPlanDetailActivity;
import com.android.papershiftstempeluhr.ui.shift.view.ShiftPlanDetailActivity_MembersInjector;
import com.android.papershiftstempeluhr.ui.splashscreen.view.SplashScreenActivity;
import com.android.papershiftstempeluhr.ui.walkthrough.view.WalkThroughActivity;

/**
 * Written by hand in the form Dagger generates for ActivityComponent: every dependency comes from
 * the BaseComponent handed to the builder, so all screens share the app-wide instances.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies every service injected here; the instances it hands out are the ones the screens
   * share.
   */
  private final BaseComponent baseComponent;

  /**
   * Read only by the splash screen injection.
   */
  private final ActivityModule activityModule;

  /**
   * Private, so instances come only through Builder, which checks both arguments for null.
   */
  private DaggerActivityComponent(BaseComponent baseComponent, ActivityModule activityModule) {
    this.baseComponent = baseComponent;
    this.activityModule = activityModule;
  }

  /**
   * Starting point: call baseComponent(...) and activityModule(...) before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SplashScreenActivity instance) {
    // Screens with no extra injected members get these same three base-activity fields, set one by
    // one in the same order. The view model line that follows belongs to the splash screen alone.
    BaseActivity_MembersInjector.injectBus(instance, baseComponent.bus());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseComponent.sharedPreferencesManager());
    BaseActivity_MembersInjector.injectAndroidService(instance, baseComponent.androidService());
    // Assigns the field directly and asks the module each time. Each inject call therefore gets a
    // new SplashScreenActivityViewModel, and injecting the same activity twice replaces the first
    // one.
    instance.splashScreenActivityViewModel = activityModule.provideSplashScreenActivityViewModel();
  }

  @Override
  public void inject(WalkThroughActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, baseComponent.bus());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseComponent.sharedPreferencesManager());
    BaseActivity_MembersInjector.injectAndroidService(instance, baseComponent.androidService());
  }

  @Override
  public void inject(LoginActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, baseComponent.bus());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseComponent.sharedPreferencesManager());
    BaseActivity_MembersInjector.injectAndroidService(instance, baseComponent.androidService());
  }

  @Override
  public void inject(LoginFragment instance) {
    // Each lambda is a Provider that calls baseComponent whenever its get() runs, so the fragment
    // receives whatever instance baseComponent returns at that moment. A new injector is created
    // for each inject call and discarded after injectMembers.
    LoginFragment_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.papershiftNetworkService(), () -> baseComponent.workingAreaAdminDao(), () -> baseComponent.locationDao(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.enterpriseDao(), () -> baseComponent.employeeDao()).injectMembers(instance);
  }

  @Override
  public void inject(LocationSelectionActivity instance) {
    // bus and sharedPreferencesManager each appear twice in this list. Each position is a separate
    // create parameter, and both positions are filled from the same baseComponent method, so they
    // get the same instance when baseComponent returns a shared one.
    LocationSelectionActivity_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService(), () -> baseComponent.bus(), () -> baseComponent.employeeDao(), () -> baseComponent.locationDao(), () -> baseComponent.workingAreaAdminDao(), () -> baseComponent.enterpriseDao(), () -> baseComponent.papershiftNetworkService(), () -> baseComponent.sharedPreferencesManager()).injectMembers(instance);
  }

  @Override
  public void inject(LocationSelectionFragment instance) {
    LocationSelectionFragment_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager()).injectMembers(instance);
  }

  @Override
  public void inject(CalendarActivity instance) {
    CalendarActivity_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService(), () -> baseComponent.employeeDao()).injectMembers(instance);
  }

  @Override
  public void inject(CalendarFragment instance) {
    CalendarFragment_MembersInjector.create(() -> baseComponent.papershiftNetworkService(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.timeService(), () -> baseComponent.androidService(), () -> baseComponent.shiftPlanDao(), () -> baseComponent.shiftPlanEmployeeDao(), () -> baseComponent.bus()).injectMembers(instance);
  }

  @Override
  public void inject(ShiftPlanDetailActivity instance) {
    ShiftPlanDetailActivity_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService(), () -> baseComponent.sharedPreferencesManager()).injectMembers(instance);
  }

  @Override
  public void inject(BaseAbsenceActivity instance) {
    // Only the base-activity fields are set here. An EditAbsenceActivity injected through this
    // overload would miss the time service and second bus that its own overload supplies.
    BaseActivity_MembersInjector.injectBus(instance, baseComponent.bus());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseComponent.sharedPreferencesManager());
    BaseActivity_MembersInjector.injectAndroidService(instance, baseComponent.androidService());
  }

  @Override
  public void inject(EditAbsenceActivity instance) {
    EditAbsenceActivity_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService(), () -> baseComponent.timeService(), () -> baseComponent.bus()).injectMembers(instance);
  }

  @Override
  public void inject(AbsenceDetailActivity instance) {
    AbsenceDetailActivity_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService(), () -> baseComponent.timeService()).injectMembers(instance);
  }

  @Override
  public void inject(DaySummaryActivity instance) {
    DaySummaryActivity_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.timeService(), () -> baseComponent.employeeDao()).injectMembers(instance);
  }

  @Override
  public void inject(SupportActivity instance) {
    SupportActivity_MembersInjector.create(() -> baseComponent.bus(), () -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService(), () -> baseComponent.sharedPreferencesManager()).injectMembers(instance);
  }

  @Override
  public void inject(SettingsSupportFragment instance) {
    // This is the one target in this component that is given no bus.
    SettingsSupportFragment_MembersInjector.create(() -> baseComponent.sharedPreferencesManager(), () -> baseComponent.androidService()).injectMembers(instance);
  }

  @Override
  public void inject(MeliboChatSupportActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, baseComponent.bus());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseComponent.sharedPreferencesManager());
    BaseActivity_MembersInjector.injectAndroidService(instance, baseComponent.androidService());
  }

  @Override
  public void inject(UrlWebViewActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, baseComponent.bus());
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, baseComponent.sharedPreferencesManager());
    BaseActivity_MembersInjector.injectAndroidService(instance, baseComponent.androidService());
  }

  /**
   * Collects the two dependencies. The setters accept null, and only build() checks them.
   */
  public static final class Builder {
    private BaseComponent baseComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = baseComponent;
      return this;
    }

    /**
     * Required even though only inject(SplashScreenActivity) reads it.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Fails fast with an IllegalStateException that names the missing class. BaseComponent is
     * checked first, so when both are missing the message names BaseComponent.
     */
    public ActivityComponent build() {
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component, and components built from the same BaseComponent
      // draw on its instances.
      return new DaggerActivityComponent(baseComponent, activityModule);
    }
  }
}
