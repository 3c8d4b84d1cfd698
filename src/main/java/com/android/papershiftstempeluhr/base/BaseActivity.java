package com.android.papershiftstempeluhr.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.extensions.ContextWrapperExtKt;
import com.android.papershiftstempeluhr.util.SessionHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.papershift.shared.utility.common.SatismeterFeedbackParams;
import com.papershift.shared.utility.utils.SchedulerUtils;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Base of every screen: onCreate injects, binds the view and reads the bundle; the screen is on the
 * app's bus while it exists, and hears the absence-note results of CreateNoteService.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Broadcast by CreateNoteService when a note upload ended; extras absence_psid and absence_note_succeeded. */
    public static final String ACTION_ABSENCE_NOTE = "com.android.papershiftstempeluhr.ABSENCE_NOTE";

    @Inject
    protected Bus bus;

    @Inject
    protected SharedPreferencesManager sharedPreferencesManager;

    @Inject
    protected AndroidService androidService;

    private final BroadcastReceiver absenceNoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleAbsenceNote(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectMembers();
        bindView();
        initiateFromBundle(getIntent().getExtras());
        bus.register(this);
        ContextWrapperExtKt.registerCustomReceiver(this, absenceNoteReceiver, new IntentFilter(ACTION_ABSENCE_NOTE));
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        unregisterReceiver(absenceNoteReceiver);
        super.onDestroy();
    }

    protected abstract int getContentLayoutId();

    protected abstract void bindView();

    protected abstract void injectMembers();

    protected abstract void initiateFromBundle(Bundle bundle);

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Tells the result of a note upload; screens that list notes reload them. */
    protected void handleAbsenceNote(Intent intent) {
        boolean succeeded = intent.getBooleanExtra("absence_note_succeeded", false);
        showMessage(getString(succeeded ? R.string.absence_note_succeeded : R.string.absence_note_failed));
    }

    /** Shows or hides the screen's offline bar, where its layout has one. */
    protected void onInternetConnectionChanged(Context context, boolean hasInternet) {
        View offlineBar = findViewById(R.id.offline_bar_layout);
        if (offlineBar != null) {
            offlineBar.setVisibility(hasInternet ? View.GONE : View.VISIBLE);
        }
    }

    /** Signs the user out and opens the login screen. */
    protected void onLogoutClicked() {
        SessionHelper.logout(this, sharedPreferencesManager);
    }

    protected void replaceFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /** Asks how likely the user is to recommend the app (0 to 10) and hands the answer to the feedback service. */
    public void displayFeedbackBottomSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_and_padding);
        sheet.setPadding(padding, padding, padding, padding);
        TextView question = new TextView(this);
        question.setText(R.string.feedback_question);
        sheet.addView(question);
        LinearLayout ratings = new LinearLayout(this);
        for (int rating = 0; rating <= 10; rating++) {
            Button button = new Button(this);
            button.setText(String.valueOf(rating));
            // eleven buttons share the width: without side padding "10" stays on one line
            button.setPadding(0, button.getPaddingTop(), 0, button.getPaddingBottom());
            final int chosen = rating;
            button.setOnClickListener(v -> {
                SchedulerUtils.INSTANCE.scheduleSendFeedbackWorkManager(getApplicationContext(),
                        new SatismeterFeedbackParams(sharedPreferencesManager.loadCurrentAdminName(),
                                sharedPreferencesManager.loadCurrentAdminEmail(), getString(R.string.app_name),
                                sharedPreferencesManager.getCurrentLocationName(),
                                sharedPreferencesManager.loadCurrentEnterpriseName(), chosen,
                                String.valueOf(sharedPreferencesManager.loadCurrentAdminPsid())));
                dialog.dismiss();
            });
            ratings.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        sheet.addView(ratings);
        dialog.setContentView(sheet);
        dialog.show();
    }
}
