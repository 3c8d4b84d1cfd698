/*
 * Shows the support section of the settings screen. After inflating its layout, the fragment
 * builds an activity component to fill its injected fields and binds click handlers for the chat
 * and helpdesk buttons. It also sets up a crash-reporting switch that reads and writes a flag in
 * SharedPreferencesManager. The chat button opens a chat support activity, and the helpdesk button
 * opens a URL from string resources in a browser, showing a toast if no app can take it. Injection
 * happens in onCreateView, so sharedPreferencesManager is set before onViewCreated reads it.
 * onUnauthorized logs the user out through SessionHelper when an UnauthorizedEvent is delivered to
 * it.
 */
package com.android.papershiftstempeluhr.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.UnauthorizedEvent;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.squareup.otto.Subscribe;

import java.io.File;

import javax.inject.Inject;

public class SettingsSupportFragment extends Fragment {

    /**
     * Computed once when the class loads, from the external storage root; Dir wraps the same path.
     */
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static File Dir = new File(path);

    private Unbinder unbinder;

    @Inject
    SharedPreferencesManager sharedPreferencesManager;

    @Inject
    protected AndroidService androidService;

    public static Fragment newInstance() {

        return new SettingsSupportFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.settings_support_fragment, container, false);

        // The component needs the app-wide component from ClockApp, so the fragment must be
        // attached and its activity's application must be a ClockApp, or the cast throws.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getActivity().getApplication()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        // Kept so onDestroyView can release the click listeners bound here.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }
    @OnClick(R.id.settings_support_contact_us_button_chat)
    public void chatContactUsButton() {

        Intent intent = new Intent(getActivity(), MeliboChatSupportActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.support_helpdesk_contact_us_btn)
    public void helpDeskContactUsClicked() {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(getString(R.string.settings_support_faq_url)));

        // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for the
        // URL; the broad catch turns that into a short toast.
        try {
                startActivity(browserIntent);
        } catch (Exception ex) {
                Toast.makeText(getActivity(), getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bindings made in onCreateView; a second unbind throws, so each onCreateView
        // must be matched by exactly one onDestroyView.
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();

        // mkdirs returns false without throwing if the directory already exists or cannot be made,
        // and the result is ignored.
        Dir.mkdirs();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setCrashReportingSwitch(view);

    }

    private void setCrashReportingSwitch(View view) {

        SwitchCompat crashReportingSwitch = view.findViewById(R.id.settings_general_crash_reporting_switch);
        // The switch is set from the stored value before the listener is attached, so this initial
        // setChecked does not write the preference back.
        crashReportingSwitch.setChecked(sharedPreferencesManager.isCrashReportingEnabled());
        crashReportingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sharedPreferencesManager.setCrashReportingEnabled(true);
            } else {
                sharedPreferencesManager.setCrashReportingEnabled(false);
            }
        });

    }



    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {

        SessionHelper.logout(getActivity(), sharedPreferencesManager);

    }
}
