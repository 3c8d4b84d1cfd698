// Stand-in for the sticky-headers library (org.zakariya.stickyheaders), which no registry here
// serves: only what the app's calendar list calls.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over sections. Each section becomes its header (when
 * doesSectionHaveHeader) followed by its items, in section order; footers and ghost headers take no
 * position here. The subclass answers the section questions and creates and binds the holders; this
 * class maps adapter positions to (section, item) and dispatches. The map is rebuilt after any
 * change notification.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    // sectionOfPosition[p] is the section at adapter position p; itemOfPosition[p] its item index,
    // or -1 for the section's header.
    private int[] sectionOfPosition = new int[0];
    private int[] itemOfPosition = new int[0];
    private boolean indexStale = true;

    public SectioningAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                indexStale = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                indexStale = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                indexStale = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                indexStale = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                indexStale = true;
            }
        });
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        throw new UnsupportedOperationException("A section has a header: override onCreateHeaderViewHolder");
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    /**
     * Kept for subclasses that supply one; this adapter has no ghost-header positions.
     */
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(@NonNull ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    /**
     * The sections, their counts or headers changed: the position map is rebuilt and every row is
     * bound again.
     */
    public void notifyAllSectionsDataSetChanged() {
        indexStale = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return index().length;
    }

    @Override
    public int getItemViewType(int position) {
        index();
        return itemOfPosition[position] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and item types are always 0: the app has one kind of each.
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        index();
        int section = sectionOfPosition[position];
        int item = itemOfPosition[position];
        if (item < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, item, 0);
        }
    }

    private int[] index() {
        if (indexStale) {
            int sections = getNumberOfSections();
            int total = 0;
            for (int s = 0; s < sections; s++) {
                total += (doesSectionHaveHeader(s) ? 1 : 0) + getNumberOfItemsInSection(s);
            }
            int[] sectionOf = new int[total];
            int[] itemOf = new int[total];
            int position = 0;
            for (int s = 0; s < sections; s++) {
                if (doesSectionHaveHeader(s)) {
                    sectionOf[position] = s;
                    itemOf[position++] = -1;
                }
                int items = getNumberOfItemsInSection(s);
                for (int i = 0; i < items; i++) {
                    sectionOf[position] = s;
                    itemOf[position++] = i;
                }
            }
            sectionOfPosition = sectionOf;
            itemOfPosition = itemOf;
            indexStale = false;
        }
        return sectionOfPosition;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends RecyclerView.ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
