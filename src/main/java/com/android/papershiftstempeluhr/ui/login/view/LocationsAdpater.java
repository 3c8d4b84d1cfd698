/*
 * Adapts a fixed list of Location objects into RecyclerView rows showing each location's name. The
 * list and the current location name are given at construction. Binding marks the row whose name
 * matches the current location.
 */
package com.android.papershiftstempeluhr.ui.login.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.db.model.Location;

import java.util.List;
import java.util.Locale;

public class LocationsAdpater extends RecyclerView.Adapter {

    private int previousPosition = -1;

    private final List<Location> locations;

    /**
     * Compared case-insensitively with each row's name. When it is null, no row is marked.
     */
    private String currentLocationName;

    public LocationsAdpater( List<Location> locations,String currentLocationName) {
        this.locations = locations;
        this.currentLocationName =  currentLocationName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_item, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            final int position
    ) {
        // Both names are lowercased with the default locale before comparing. For example,
        // "Berlin" against a stored "berlin" is a match, so that row gets the current-location
        // string formatted with "Berlin".
        String itemName = locations.get(position).getName();
        TextView textView = ((LocationViewHolder)holder).locationTextView;
        if(currentLocationName != null && itemName.toLowerCase(Locale.getDefault()).equals(currentLocationName.toLowerCase(Locale.getDefault()))){
            textView.setText(textView.getContext().getString(R.string.location_selection_current_location,itemName));
        } else {
            textView.setText(itemName);
        }
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder {

        private final TextView locationTextView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            locationTextView = itemView.findViewById(R.id.location_item_name_text_view);
        }
    }
}
