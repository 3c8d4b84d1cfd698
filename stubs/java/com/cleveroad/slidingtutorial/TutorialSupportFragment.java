// Stand-in for the sliding-tutorial library (com.cleveroad.slidingtutorial), which no registry here
// serves: only what the app's walkthrough calls.
package com.cleveroad.slidingtutorial;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable tutorial. The subclass names a layout (getLayoutResId) holding an androidx ViewPager
 * (getViewPagerResId); the pager is filled with one view per page, inflated from the layout each
 * PageOptions names. While swiping, the root's background blends between the page colours and the
 * TransformItems of the pages move in parallax. The TutorialPageIndicator in the layout shows the
 * selected page.
 * With infinite scroll the pager holds pagesCount * 1000 virtual pages and starts in the middle, on
 * a position where position % pagesCount == 0.
 */
public abstract class TutorialSupportFragment extends Fragment {
    private static final int INFINITE_ROUNDS = 1000;

    private final List<OnTutorialPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private TutorialOptions options;
    private View rootView;
    private ViewPager viewPager;
    private TutorialPageIndicator indicator;

    public static TutorialOptions.Builder newTutorialOptionsBuilder(@NonNull Context context) {
        return new TutorialOptions.Builder(context);
    }

    /**
     * Called when the view is created, after onCreate.
     */
    protected abstract TutorialOptions provideTutorialOptions();

    @LayoutRes
    protected abstract int getLayoutResId();

    @IdRes
    protected abstract int getViewPagerResId();

    /**
     * The listeners belong to the current view: they are dropped in onDestroyView.
     */
    public boolean addOnTutorialPageChangeListener(@NonNull OnTutorialPageChangeListener listener) {
        return pageChangeListeners.add(listener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        options = provideTutorialOptions();
        View layout = inflater.inflate(getLayoutResId(), container, false);
        viewPager = layout.findViewById(getViewPagerResId());
        if (viewPager == null) {
            throw new IllegalStateException("The tutorial layout has no ViewPager with the id getViewPagerResId() gives");
        }
        indicator = findIndicator(layout);
        if (indicator == null) {
            throw new IllegalStateException("The tutorial layout has no TutorialPageIndicator");
        }
        rootView = layout;
        indicator.setup(options.indicatorOptions, options.pagesCount);

        viewPager.setAdapter(new PagesAdapter());
        viewPager.setPageTransformer(false, this::transformPage);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setBackgroundBetween(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedPage(position % options.pagesCount);
                for (OnTutorialPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                    listener.onPageChanged(position);
                }
            }
        });
        if (options.useInfiniteScroll) {
            int middle = viewPager.getAdapter().getCount() / 2;
            viewPager.setCurrentItem(middle - middle % options.pagesCount, false);
        }
        indicator.setSelectedPage(viewPager.getCurrentItem() % options.pagesCount);
        setBackgroundBetween(viewPager.getCurrentItem(), 0f);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pageChangeListeners.clear();
        rootView = null;
        viewPager = null;
        indicator = null;
    }

    private void setBackgroundBetween(int position, float offset) {
        int[] colors = options.pagesColors;
        if (colors.length == 0 || rootView == null) {
            return;
        }
        int from = colors[(position % options.pagesCount) % colors.length];
        int to = colors[((position + 1) % options.pagesCount) % colors.length];
        rootView.setBackgroundColor((Integer) argbEvaluator.evaluate(offset, from, to));
    }

    /**
     * position: -1 page fully left, 0 page in place, 1 page fully right. A LEFT_TO_RIGHT item moves
     * right relative to its page while the page leaves to the left, RIGHT_TO_LEFT the other way.
     */
    private void transformPage(@NonNull View page, float position) {
        Object tag = page.getTag();
        if (!(tag instanceof PageOptions)) {
            return;
        }
        float clamped = Math.max(-1f, Math.min(1f, position));
        for (TransformItem item : ((PageOptions) tag).transformItems) {
            if (item == null) {
                continue;
            }
            View view = page.findViewById(item.viewResId);
            if (view != null) {
                float sign = item.direction == Direction.LEFT_TO_RIGHT ? -1f : 1f;
                view.setTranslationX(sign * clamped * page.getWidth() * item.shiftCoefficient);
            }
        }
    }

    @Nullable
    private static TutorialPageIndicator findIndicator(View view) {
        if (view instanceof TutorialPageIndicator) {
            return (TutorialPageIndicator) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TutorialPageIndicator found = findIndicator(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return options.useInfiniteScroll ? options.pagesCount * INFINITE_ROUNDS : options.pagesCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PageOptions pageOptions = options.pageProvider.provide(position % options.pagesCount);
            View page = LayoutInflater.from(container.getContext()).inflate(pageOptions.layoutResId, container, false);
            page.setTag(pageOptions);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
