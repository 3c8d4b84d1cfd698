package com.android.papershiftstempeluhr.ui.login.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.databinding.DialogChangeUrlBinding;

import java.util.Arrays;

/**
 * The hidden dialog of the login screen that points the app at another server. Its URL field is
 * bound both ways to papershiftUrl; picking an entry of the list puts that address in the field.
 */
public class HiddenDialogHelper extends BaseObservable {

    private static HiddenDialogHelper instance;

    private String papershiftUrl;

    public static HiddenDialogHelper getInstance() {
        if (instance == null) {
            instance = new HiddenDialogHelper();
        }
        return instance;
    }

    @Bindable
    public String getPapershiftUrl() {
        return papershiftUrl;
    }

    public void setPapershiftUrl(String papershiftUrl) {
        this.papershiftUrl = papershiftUrl;
        notifyPropertyChanged(BR.papershiftUrl);
    }

    /**
     * Opens the dialog with the stored address; OK stores the address in the field, unless it is
     * empty.
     */
    public void showChangeUrlDialog(Context context, SharedPreferencesManager sharedPreferencesManager) {
        DialogChangeUrlBinding binding = DialogChangeUrlBinding.inflate(LayoutInflater.from(context));
        setPapershiftUrl(sharedPreferencesManager.getPapershiftUrl());
        binding.setDialogVm(this);

        String[] urls = context.getResources().getStringArray(R.array.ps_urls);
        binding.psUrlsSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, urls));
        // The spinner reports its first selection by itself; only a different pick replaces the
        // stored address in the field.
        final int[] selected = {Math.max(0, Arrays.asList(urls).indexOf(papershiftUrl))};
        binding.psUrlsSpinner.setSelection(selected[0], false);
        binding.psUrlsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selected[0]) {
                    selected[0] = position;
                    setPapershiftUrl(urls[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        new AlertDialog.Builder(context)
                .setTitle(R.string.login_change_server_url_label)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String url = papershiftUrl == null ? "" : papershiftUrl.trim();
                    if (url.isEmpty()) {
                        Toast.makeText(context, R.string.login_change_server_url_please_enter_your_host, Toast.LENGTH_SHORT).show();
                    } else {
                        sharedPreferencesManager.savePapershiftUrl(url);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
