/*
 * Reads the locations and the current location name from the argument bundle built by newInstance
 * and shows them in a RecyclerView. A tapped row becomes a LocationSelectedEvent on the injected
 * Otto bus. Injection runs in onCreateView through the hosting activity's component, so bus is set
 * only once the view exists. Rows get their click listener when they attach and lose it when they
 * detach.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.db.model.Location;
import com.android.papershiftstempeluhr.di.components.DaggerActivityComponent;
import com.android.papershiftstempeluhr.di.modules.ActivityModule;
import com.android.papershiftstempeluhr.ui.events.LocationSelectedEvent;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the user's locations, the current one marked. A tap on a row posts a
 * LocationSelectedEvent for LocationSelectionActivity.
 */
public class LocationSelectionFragment extends Fragment {

    private static final String LOCATIONS_ARG = "locations";
    private static final String CURRENT_LOCATION_NAME_ARG = "current_location_name";

    @Inject
    Bus bus;

    @Inject
    SharedPreferencesManager sharedPreferencesManager;

    /**
     * The list is copied into an ArrayList because putParcelableArrayList accepts only that type.
     * The current name is passed to the adapter unchanged.
     */
    public static LocationSelectionFragment newInstance(List<Location> locations, String currentLocationName) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(LOCATIONS_ARG, new ArrayList<>(locations));
        args.putString(CURRENT_LOCATION_NAME_ARG, currentLocationName);
        LocationSelectionFragment fragment = new LocationSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_selection_fragment, container, false);
        // The cast requires the application to be ClockApp. Injection sets bus and
        // sharedPreferencesManager before any row listener below can post.
        DaggerActivityComponent.builder()
                .baseComponent(((ClockApp) getActivity().getApplication()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        // The click handler indexes this same list by adapter position, so the adapter's rows must
        // keep its order.
        List<Location> locations = requireArguments().getParcelableArrayList(LOCATIONS_ARG);
        RecyclerView recyclerView = view.findViewById(R.id.location_selection_fragment_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LocationsAdpater(locations, requireArguments().getString(CURRENT_LOCATION_NAME_ARG)));
        // The adapter handles no clicks, so each row gets its listener when it is attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                row.setOnClickListener(v -> {
                    // getChildAdapterPosition returns NO_POSITION for a row being removed or not
                    // yet laid out. Such taps are ignored rather than indexing the list with -1.
                    int position = recyclerView.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION) {
                        bus.post(new LocationSelectedEvent(locations.get(position)));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
                // Clearing the listener keeps a detached row from posting while it waits to be
                // recycled.
                row.setOnClickListener(null);
            }
        });
        return view;
    }
}
