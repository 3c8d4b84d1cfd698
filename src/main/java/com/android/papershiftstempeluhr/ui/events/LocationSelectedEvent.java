package com.android.papershiftstempeluhr.ui.events;

import com.android.papershiftstempeluhr.db.model.Location;

/**
 * Posted on the app's bus when the user taps a location in the location list.
 */
public class LocationSelectedEvent {

    private final Location location;

    public LocationSelectedEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
