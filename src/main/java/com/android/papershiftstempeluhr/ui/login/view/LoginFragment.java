/*
 * Runs the login screen: it validates the email and password, sends the login request, and stores
 * the returned admin, employee and enterprise data before telling the host activity that login
 * succeeded. In loginCall the request is chained to a local admin lookup by psid, which picks the
 * session key, and then to an enterprise fetch. onNext builds an Employee, writes preferences and
 * starts persistAdminAndEnterpriseData, whose merged admin and enterprise writes must both
 * complete before CloseDialogEvent is posted and listener.onLoginSuccess runs. Every subscription
 * shares one CompositeSubscription that is cancelled in onDestroyView, and Dagger injection in
 * onCreateView has to come before the bus registration and any use of the injected services.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.api.model.LoginResponse;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.EnterpriseDao;
import com.android.papershiftstempeluhr.db.LocationDao;
import com.android.papershiftstempeluhr.db.WorkingAreaAdminDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.Enterprise;
import com.android.papershiftstempeluhr.db.model.WorkingAreaAdmin;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.exception.ServerException;
import com.android.papershiftstempeluhr.ui.events.CloseDialogEvent;
import com.android.papershiftstempeluhr.ui.login.viewmodel.HiddenDialogHelper;
import com.android.papershiftstempeluhr.util.RxJavaUtil;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;
import com.papershift.shared.utility.common.Constants;
import com.papershift.shared.utility.utils.AnalyticsEvent;
import com.papershift.shared.utility.utils.EditTextUtilsKt;
import com.papershift.uicomponents.shared.utils.ContextExtKt;
import com.papershift.uicomponents.shared.utils.CustomTabUtils;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.OnErrorNotImplementedException;
import rx.subscriptions.CompositeSubscription;

public class LoginFragment extends Fragment {

    private final String AGB_FRAGMENT_TAG = "agb_fragment_tag";

    @BindView(R.id.login_fragment_email_edt) EditText emailEdt;
    @BindView(R.id.login_fragment_password_edt) EditText passwordEdt;

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @BindView(R.id.tv_login_fragment_agb) TextView tvAgb;
    @BindView(R.id.tv_login_fragment_forgot_password) TextView tvForgetPassword;

    @BindView(R.id.login_fragment_login_button) Button loginButton;
    @BindView(R.id.login_fragment_change_server_url_btn) Button changeServerUrlButton;

    /**
     * Dismissed without a null check on every error and success path of loginCall and
     * persistAdminAndEnterpriseData, yet no code in this class assigns it, so it has to be set
     * before loginCall runs or those dismiss calls throw NullPointerException.
     */
    public ProgressDialog alertDialog;
    /**
     * Every Rx subscription started here is added to this one container so onDestroyView can
     * cancel them together; onCreateView gets it from RxJavaUtil, passing in the previous
     * instance.
     */
    private CompositeSubscription subscriptions;

    @BindView(R.id.login_fragment_email_edt_layout) TextInputLayout emailEdtLayout;
    @BindView(R.id.login_fragment_password_edt_layout) TextInputLayout passwordEdtLayout;

    @Inject Bus bus;
    @Inject PapershiftNetworkService papershiftNetworkService;
    @Inject WorkingAreaAdminDao workingAreaAdminDao;
    @Inject LocationDao locationDao;
    @Inject SharedPreferencesManager sharedPreferencesManager;
    @Inject EnterpriseDao enterpriseDao;
    @Inject EmployeeDao employeeDao;

    private Unbinder unbinder; // view binding for butterknife
    /**
     * Set in onAttach and called only from persistAdminAndEnterpriseData, once both the admin and
     * the enterprise writes have completed.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance only wraps it.
     */
    public LoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.login_fragment_layout, container, false);
        // Must run before any @BindView field is read below; onDestroyView undoes it with
        // unbinder.unbind().
        unbinder = ButterKnife.bind(this, view);
        subscriptions = RxJavaUtil.getNewCompositeSubIfUnsubscribed(subscriptions);
        // Builds an activity-scoped component on top of the application's base component and
        // injects the fields; bus.register below would throw NullPointerException if this ran
        // later.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getActivity().getApplication()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        // Lets onUnauthorized receive UnauthorizedEvent posts while the view exists; onDestroyView
        // unregisters it, so each created view registers exactly once.
        bus.register(this);

        // Animate Logo
        ImageView imageView = view.findViewById(R.id.login_fragment_logo);
        Animation fadeIn = new AlphaAnimation(0, 2);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(2500);

        // false means the set does not share its interpolator, so the fade keeps its own
        // decelerate interpolator over its 2500 ms.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        imageView.setAnimation(animation);

        initializeChangeUrlButton();

        // The keyboard done action on the password field invokes the same function from
        // LoginFragmentExtKt.performLogin that the login button's login() invokes, so both entry
        // points start login the same way.
        passwordEdt.setOnEditorActionListener(EditTextUtilsKt.loginDoneButtonListener(LoginFragmentExtKt.performLogin(this)));

        return view;
    }

    private void initializeChangeUrlButton() {
        changeServerUrlButton.setOnClickListener(this::onChangeUrlButtonClick);
    }

    private void onChangeUrlButtonClick(View v) {
        openDialogForChangeURL();
    }

    private void openDialogForChangeURL() {
         HiddenDialogHelper.getInstance().showChangeUrlDialog(requireContext(), sharedPreferencesManager);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host cannot receive onLoginSuccess, rather than at the end
        // of a login that has already succeeded.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @OnClick(R.id.login_fragment_login_button)
    public void login() {
        LoginFragmentExtKt.performLogin(this).invoke();
    }

    @OnClick(R.id.tv_login_fragment_agb)
    public void onClickTermsAndConditionsLink() {
        // Logs the terms event, then opens the terms URL in a custom tab; the URL is chosen by the
        // device language code, such as "de" from Locale.getDefault().getLanguage().
        AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Authentication.Action.INSTANCE.getTerms());

        CustomTabUtils.INSTANCE.launchUrl(Constants.INSTANCE.termsAndConditionUrlString(Locale.getDefault().getLanguage()), getView());
    }

    @OnClick(R.id.tv_login_fragment_forgot_password)
    public void moveToForgetPassword(){
        // Same pattern as the terms link: log the event, then open a URL picked by the device
        // language code.
        AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Authentication.Action.INSTANCE.getForgotPassword());

        CustomTabUtils.INSTANCE.launchUrl(Constants.INSTANCE.forgotPasswordUrlString(Locale.getDefault().getLanguage()), getView());
    }

    public void loginCall(){
        // A one-element array lets the lambdas below carry the login response from the first
        // flatMap to the second and to onNext, because lambdas can only capture effectively final
        // locals.
        final LoginResponse[] loginResponseTemp = new LoginResponse[1];

        subscriptions.add(papershiftNetworkService.login(emailEdt.getText().toString().trim().replaceAll(" ", ""), passwordEdt.getText().toString())
                //Looks up the local working area admin record of the user from the login response.
                .flatMap(loginResponse -> {
                    loginResponseTemp[0] = loginResponse;
                    return workingAreaAdminDao.getWorkingAreaAdminByPsid(loginResponse.getAdmin().getPsid());
                })
                //After the workingAreaAdmin record is searched it gets the session key of the already logged in user
                .flatMap(workingAreaAdmin -> {
                            SentryInitHelper.INSTANCE.logMessage(workingAreaAdmin.toString(),
                                    "Database");
                            //If no session key is stored locally then use the one from the login response
                            if (workingAreaAdmin.getSessionKey() == null) {
                                sharedPreferencesManager.saveSessionKey(loginResponseTemp[0].getSessionKey());
                            } else {
                                // Otherwise the session key already stored for this admin wins
                                // over the one the server just returned.
                                sharedPreferencesManager.saveSessionKey(workingAreaAdmin.getSessionKey());
                            }

                            //checking if the user is employee or working area admin from the login response
                            if (loginResponseTemp[0].getAdmin().getIsWorkingAreaAdmin()) {
                                return papershiftNetworkService.getEnterprise(0);
                            } else {
                                return papershiftNetworkService.getEnterprise(1);
                            }
                        }
                )
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Subscriber<Enterprise>() {
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first, whatever kind of error arrived.
                        alertDialog.dismiss();
                        // Rethrowing inside try lets the catch clauses dispatch on the error's
                        // type: ServerException by its message, IOException as a network failure,
                        // and anything else printed and also shown as a network error.
                        try {
                            throw e;
                        } catch (ServerException e1) {
                            // The server message is matched by substring against localized
                            // strings, so a message containing both texts counts as a wrong email;
                            // error code 3 is checked only when neither text matches, and any
                            // other server error shows its raw message.
                            if (e1.getServerErrorMsg().contains(getResources().getString(R.string.shared_message_wrong_email))) {
                                emailEdtLayout.setError(getString(R.string.email_error));
                                showToast(getString(R.string.email_error));
                            } else if (e1.getServerErrorMsg().contains(getResources().getString(R.string.shared_message_wrong_password))) {
                                passwordEdtLayout.setError(getString(R.string.pass_error));
                                showToast(getString(R.string.pass_error));
                            } else if (e1.getErrorCode() == 3) {
                                showToast(getString(R.string.profile_deactivate));
                            } else {
                                showToast(e1.getServerErrorMsg());
                            }
                        } catch (IOException e1) {
                            showToast(getString(R.string.error_network));
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                            showToast(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Enterprise response) {
                        // The server id moves to psid and id becomes 0, following the rule the
                        // update observables use, where id 0 means no local row yet.
                        response.setPsid(response.getId());
                        response.setId(0L);

                        WorkingAreaAdmin workingAreaAdmin = loginResponseTemp[0].getAdmin();
                        // The admin gets the response's session key even when the second flatMap
                        // saved a different, already stored key to preferences.
                        workingAreaAdmin.setSessionKey(loginResponseTemp[0].getSessionKey());

                        // Identifies the user in Segment Analytics by psid with a name trait, then
                        // adds the email trait in a second identify call.
                        Analytics.with(getActivity()).identify(String.valueOf(workingAreaAdmin.getPsid()), new Traits().putName(workingAreaAdmin.getUsername()), null);
                        Analytics.with(getActivity()).identify(new Traits().putEmail(workingAreaAdmin.getEmail()));

                        // The Employee copies the admin's fields: the boolean admin flag is stored
                        // as 1 or 0, and subscription and pin are copied only when they are
                        // non-null, otherwise the Employee's defaults stay.
                        Employee employee = new Employee();
                        employee.setPsid(workingAreaAdmin.getPsid());
                        employee.setId(workingAreaAdmin.getId());
                        employee.setUsername(workingAreaAdmin.getUsername());
                        employee.setEmail(workingAreaAdmin.getEmail());
                        employee.setEnterpriseId(workingAreaAdmin.getEnterpriseId());
                        employee.setInLocation(true);
                        employee.setCreatedAt(workingAreaAdmin.getCreatedAt());
                        employee.setIsWorkingAreaAdmin(workingAreaAdmin.getIsWorkingAreaAdmin() ? 1 : 0);
                        if (workingAreaAdmin.getSubscription() != null)
                            employee.setSubscription(workingAreaAdmin.getSubscription());
                        if (workingAreaAdmin.getPin() != null) employee.setPin(workingAreaAdmin.getPin());

                        // persistEmployee only subscribes; nothing below waits for its result, so
                        // the logged-in employee id can be saved after the admin and enterprise
                        // writes finish.
                        persistEmployee(employee);

                        sharedPreferencesManager.saveCurrentAdmin(employee);
                        sharedPreferencesManager.saveAdminPapershiftCloudPassword(passwordEdt.getText().toString());
                        sharedPreferencesManager.setCurrentLoggedEmployeeAdmin(workingAreaAdmin.getIsWorkingAreaAdmin());
                        sharedPreferencesManager.setIsSetupRequired(workingAreaAdmin.getIsSetupRequired());
                        sharedPreferencesManager.setIs2faRequired(workingAreaAdmin.getIs2faRequired());
                        sharedPreferencesManager.setDaysLeft(workingAreaAdmin.getDaysLeft());


                        // The only path that leads to onLoginSuccess and navigation.
                        persistAdminAndEnterpriseData(workingAreaAdmin, response);

                        // Dismissed as soon as the persistence subscription starts, not when it
                        // finishes.
                        alertDialog.dismiss();
                    }
                })
        );
    }

    /**
     * The merged stream completes only when both the admin and the enterprise observables have
     * completed; the emitted ids are ignored, and only onCompleted moves the user on.
     */
    private void persistAdminAndEnterpriseData(WorkingAreaAdmin workingAreaAdmin, Enterprise enterprise) {
        //Updates data to both admin and enterprise local database then persist the data and move the user
        //to next screen.
        subscriptions.add(Observable.merge(
                updateAdminObservable(workingAreaAdmin),
                updateEnterpriseObservable(enterprise))
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        bus.post(new CloseDialogEvent());
                        listener.onLoginSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is dismissed and the error is rethrown wrapped in
                        // OnErrorNotImplementedException, so neither CloseDialogEvent nor
                        // onLoginSuccess happens.
                        alertDialog.dismiss();
                        throw new OnErrorNotImplementedException(e);
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                }));
    }

    /**
     * The psid and name go to preferences when the method is called, before anything subscribes;
     * the lookup emits an enterprise, and id 0 means none is stored, so one is created from the
     * cloud data, while an existing row emits the fixed value 1L rather than its id.
     */
    private Observable<Long> updateEnterpriseObservable(Enterprise enterprise) {
        sharedPreferencesManager.saveCurrentEnterprisePsid(enterprise.getPsid());
        sharedPreferencesManager.saveCurrentEnterpriseName(enterprise.getName());
        return enterpriseDao.getEnterpriseByPsid(enterprise.getPsid())
                .first()
                .flatMap(enterpriseGeneric -> {

                    SentryInitHelper.INSTANCE.logMessage(enterpriseGeneric.toString(),
                            "Database");
                    if (enterpriseGeneric.getId() == 0L) {
                        return enterpriseDao.createEnterpriseFromCloud(enterprise);
                    }
                    return Observable.just(1L);
                });

    }

    /**
     * Preferences are written when the method is called: max users is stored only for a
     * subscription with a non-zero value, otherwise isAdmin is set false, for example when the
     * subscription is null or its max users is 0.
     */
    private Observable<Long> updateAdminObservable(WorkingAreaAdmin workingAreaAdmin) {
        sharedPreferencesManager.saveCurrentAdminPsid(workingAreaAdmin.getPsid());
        sharedPreferencesManager.saveCurrentAdminName(workingAreaAdmin.getUsername());
        sharedPreferencesManager.saveCurrentAdminEmail(workingAreaAdmin.getEmail());
        if (workingAreaAdmin.getSubscription() != null && workingAreaAdmin.getSubscription().getMaxUsers() != 0) {
            sharedPreferencesManager.setMaxUsers(workingAreaAdmin.getSubscription().getMaxUsers());

        } else {
            sharedPreferencesManager.setIsAdmin(false);
        }

        return workingAreaAdminDao.getWorkingAreaAdminByPsid(workingAreaAdmin.getPsid())
                .first()
                .flatMap(workingAreaAdminGeneric -> {

                    SentryInitHelper.INSTANCE.logMessage(workingAreaAdminGeneric.toString(),
                            "Database");
                    // Max users and enforce payment are written only when no local admin row
                    // exists yet; an existing row just emits its id without these writes.
                    if (workingAreaAdminGeneric.getId() == 0) {
                        if (workingAreaAdmin.getSubscription() != null) {
                            if (workingAreaAdmin.getSubscription().getMaxUsers() != 0) {
                                sharedPreferencesManager.setMaxUsers(workingAreaAdmin.getSubscription().getMaxUsers());
                            }
                            sharedPreferencesManager.setEnforcePayment(workingAreaAdmin.getSubscription().getEnforcePayment());
                        }
                        // flatMap(Observable::just) passes each id from
                        // createWorkingAreaAdminFromCloud through unchanged.
                        return workingAreaAdminDao.createWorkingAreaAdminFromCloud(workingAreaAdmin)
                                .flatMap(Observable::just);
                    }

                    return Observable.just(workingAreaAdminGeneric.getId());
                });

    }

    /**
     * Errors are ignored here, so a failed lookup or insert leaves the previously saved logged-in
     * employee id in place.
     */
    private void persistEmployee(Employee employee) {

        // Save employee currently logged to db and save id to shared preferences to load any employee
        // specific data later on. Does so by fetching (or creating) employee from/in db and then
        // persist last logged employee id.
        subscriptions.add(updateEmployeeObservable(employee)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Do nothing.
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Do nothing.
                    }

                    @Override
                    public void onNext(Long id) {
                        // The id is either the existing row's id or whatever
                        // createEmployeeFromCloud emits.
                        sharedPreferencesManager.saveLoggedInEmployeeId(id);
                    }
                }));
    }

    private Observable<Long> updateEmployeeObservable(Employee employee) {
        // first() keeps only the first lookup result; an employee with id 0 means no local row, so
        // one is created, otherwise the stored id is emitted.
        return employeeDao.getEmployeeByPsid(employee.getPsid())
                .first()
                .flatMap(employeeGeneric -> {

                    SentryInitHelper.INSTANCE.logMessage(employeeGeneric.toString(),
                            "Database");
                    if (employeeGeneric.getId() == 0) {
                        return employeeDao.createEmployeeFromCloud(employee);
                    }
                    return Observable.just(employeeGeneric.getId());
                });
    }

    public boolean validateInput() {
        // Both validators run before the result is combined, so each field shows its own error at
        // once instead of stopping after a bad email.
        boolean isvalidemail = validateEmail();
        boolean isvalidPassword = validatePassword();
        return isvalidemail && isvalidPassword;
    }

    private boolean validatePassword() {
        // An empty password fails; any other text, including only spaces, passes and clears the
        // layout's error.
        if (TextUtils.isEmpty(passwordEdt.getText().toString())) {
            passwordEdtLayout.setError(getString(R.string.validation_error_not_empty));
            return false;
        } else {
            passwordEdtLayout.setErrorEnabled(false);
            passwordEdt.setBackground(passwordEdt.getBackground().getConstantState().newDrawable()); //valid
        }
        return true;
    }

    private boolean validateEmail() {
        String email = emailEdt.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(email)) {
            emailEdtLayout.setError(getString(R.string.validation_error_not_empty));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEdtLayout.setError(getString(R.string.validation_error_email));
            return false;
        } else {
            emailEdtLayout.setErrorEnabled(false);
            emailEdt.setBackground(emailEdt.getBackground().getConstantState().newDrawable()); //valid email
        }
        return true;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        bus.unregister(this);
        // Cancelling the subscriptions stops pending onNext and onError calls from reaching views
        // that have just been unbound; the dialog itself is closed later, in onDestroy.
        RxJavaUtil.unsubscribeIfNotNull(subscriptions);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before any dialog was assigned.
        if (alertDialog != null) alertDialog.dismiss();
    }

    private void showToast(String message) {
        // Callbacks that arrive after detach, or while the fragment is not visible, show no toast.
        if (getActivity() != null && isVisible()) {
            ContextExtKt.showToastMessage(message, getActivity());
        }
    }

    @Subscribe public void onUnauthorized(UnauthorizedEvent unauthorizedEvent) {
        // Any UnauthorizedEvent posted on the bus while this view is registered logs the session
        // out.
        SessionHelper.logout(getActivity(), sharedPreferencesManager);
    }

    /**
     * The host activity has to implement this, or onAttach throws; its only callback fires after
     * all login data has been persisted.
     */
    public interface OnFragmentInteractionListener {
        void onLoginSuccess();
    }
}
