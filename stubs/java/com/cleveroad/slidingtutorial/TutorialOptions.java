// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * What the tutorial shows: the number of pages, the provider of each page, the background colour
 * of each page (index = page), whether the pager wraps around, and the indicator's look.
 */
public final class TutorialOptions {
    final int pagesCount;
    final int[] pagesColors;
    final boolean useInfiniteScroll;
    final TutorialPageOptionsProvider pageProvider;
    final IndicatorOptions indicatorOptions;

    private TutorialOptions(Builder builder) {
        pagesCount = builder.pagesCount;
        pagesColors = builder.pagesColors;
        useInfiniteScroll = builder.useInfiniteScroll;
        pageProvider = builder.pageProvider;
        indicatorOptions = builder.indicatorOptions != null
                ? builder.indicatorOptions : IndicatorOptions.newBuilder(builder.context).build();
    }

    public static final class Builder {
        private final Context context;
        private int pagesCount;
        private int[] pagesColors = new int[0];
        private boolean useInfiniteScroll;
        private TutorialPageOptionsProvider pageProvider;
        private IndicatorOptions indicatorOptions;

        Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setPagesCount(int pagesCount) {
            this.pagesCount = pagesCount;
            return this;
        }

        public Builder setPagesColors(@NonNull int[] pagesColors) {
            this.pagesColors = pagesColors.clone();
            return this;
        }

        public Builder setUseInfiniteScroll(boolean useInfiniteScroll) {
            this.useInfiniteScroll = useInfiniteScroll;
            return this;
        }

        public Builder setTutorialPageProvider(@NonNull TutorialPageOptionsProvider pageProvider) {
            this.pageProvider = pageProvider;
            return this;
        }

        public Builder setIndicatorOptions(@NonNull IndicatorOptions indicatorOptions) {
            this.indicatorOptions = indicatorOptions;
            return this;
        }

        /**
         * Throws when there is no page or no page provider.
         */
        public TutorialOptions build() {
            if (pagesCount <= 0) {
                throw new IllegalArgumentException("pagesCount must be at least 1");
            }
            if (pageProvider == null) {
                throw new IllegalArgumentException("no TutorialPageOptionsProvider set");
            }
            return new TutorialOptions(this);
        }
    }
}
