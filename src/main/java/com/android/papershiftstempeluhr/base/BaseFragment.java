/*
 * Fragment base that inflates the subclass's layout and then, once the view exists, injects
 * members and binds widgets in that order.
 */
package com.android.papershiftstempeluhr.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates layoutToInflate(), then injects and binds the new view.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; the container only supplies layout parameters.
        return inflater.inflate(layoutToInflate(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection waits for onViewCreated, so injected fields are still unset during onCreate
        // and onCreateView.
        injectMembers();
        bindView(view);
    }

    protected abstract int layoutToInflate();

    protected abstract void injectMembers();

    protected abstract void bindView(View view);

    public void showToast(String message) {
        // getContext() is null once the fragment is detached, so a late message is dropped instead
        // of throwing.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
