// Stand-in for the sticky-headers library (org.zakariya.stickyheaders), which no registry here
// serves: only what the app's calendar list calls.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout for a SectioningAdapter. Headers scroll with their sections (they do not
 * stick to the top in this stand-in).
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not use the context.
        super(null, RecyclerView.VERTICAL, false);
    }
}
