/*
 * Builds a three-page sliding walkthrough on the cleveroad sliding-tutorial library, with a login
 * button and a description text under the pager. The library asks provideTutorialOptions for
 * colours, page count, indicator style and mTutorialPageOptionsProvider. That provider maps each
 * page position to a layout and to the views that shift during swipes. onViewCreated registers the
 * fragment as its own page-change listener, and onPageChanged swaps the description text with fade
 * animations. pagesColors must hold a value before provideTutorialOptions reads it; onCreate fills
 * a default when no caller has set one.
 */
package com.android.papershiftstempeluhr.ui.walkthrough.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.android.papershiftstempeluhr.R
import com.cleveroad.slidingtutorial.Direction
import com.cleveroad.slidingtutorial.IndicatorOptions
import com.cleveroad.slidingtutorial.OnTutorialPageChangeListener
import com.cleveroad.slidingtutorial.PageOptions
import com.cleveroad.slidingtutorial.TransformItem
import com.cleveroad.slidingtutorial.TutorialOptions
import com.cleveroad.slidingtutorial.TutorialPageOptionsProvider
import com.cleveroad.slidingtutorial.TutorialSupportFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jakewharton.rxbinding.view.RxView
import com.papershift.shared.utility.utils.CustomDuration
import java.util.concurrent.TimeUnit

class CustomTutorialSupportFragment : TutorialSupportFragment(), OnTutorialPageChangeListener {
    /**
     * Colours handed to the library for the pages. A caller may assign them before onCreate;
     * otherwise onCreate fills them.
     */
    lateinit var pagesColors: IntArray

    /**
     * Null when the layout lacks the description view. In that case every text update and
     * animation is skipped, because each use is wrapped in let.
     */
    private var tvDescription: TextView? = null

    /**
     * Called by the library for each page position. Positions 0 to 2 are handled and any other
     * throws IllegalArgumentException. Each page lists two views, each with a swipe direction and
     * a shift factor, so on the first page the image (0.4) moves differently from the title (0.1).
     */
    private val mTutorialPageOptionsProvider = TutorialPageOptionsProvider { position ->
        val items: Array<TransformItem?>
        val layoutId: Int
        when (position) {
            0 -> {
                items = arrayOfNulls(2)
                items[0] = TransformItem.create(
                        R.id.tv_walkthrough_plan_first_fragment_title,
                        Direction.LEFT_TO_RIGHT,
                        0.1f
                )
                items[1] =
                        TransformItem.create(
                                R.id.iv_fragment_gif_image,
                                Direction.LEFT_TO_RIGHT,
                                0.4f
                        )
                layoutId = R.layout.walkthrough_plan_first_fragment
            }
            1 -> {
                items = arrayOfNulls(2)
                items[0] =
                        TransformItem.create(
                                R.id.tv_walkthrough_plan_second_fragment_description,
                                Direction.LEFT_TO_RIGHT,
                                0.1f
                        )
                items[1] =
                        TransformItem.create(
                                R.id.walkthrough_plan_second_fragment_image1,
                                Direction.RIGHT_TO_LEFT,
                                0.2f
                        )
                layoutId = R.layout.walkthrough_plan_second_fragment
            }
            2 -> {
                items = arrayOfNulls(2)
                items[0] =
                        TransformItem.create(
                                R.id.tv_walkthrough_plan_third_fragment_description,
                                Direction.LEFT_TO_RIGHT,
                                0.1f
                        )
                items[1] =
                        TransformItem.create(
                                R.id.iv_plan_fragment_image,
                                Direction.RIGHT_TO_LEFT,
                                0.3f
                        )
                layoutId = R.layout.walkthrough_plan_third_fragment
            }
            else -> throw IllegalArgumentException("Unknown position: $position")
        }
        // The nullable array is spread into the vararg. Each branch fills both slots, so no null
        // entry is passed.
        PageOptions.create(layoutId, position, *items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isInitialized guard keeps colours that a caller assigned earlier; the default is
        // filled only when none were set.
        if (!::pagesColors.isInitialized) {

            val color = ContextCompat.getColor(requireContext(), R.color.walkthrough_plan_green)
            // Eight entries of the same green, so every page gets this colour whatever index the
            // library reads.
            pagesColors = IntArray(8) { color }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loginButton: Button = view.findViewById(R.id.btn_walkthrough_login)
        tvDescription = view.findViewById(R.id.tv_custom_tutorial_layout_description)
        val viewBackground: View? = view.findViewById(R.id.custom_layout_view_background)

        // Shows the first page's text at start, matching position 0 in onPageChanged.
        tvDescription?.let { setTvDescriptionTextInLandscape(R.string.walk_through_step1_description) }
        viewBackground?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.walkthrough_plan_green))

        // throttleFirst lets through only the first tap in each 1000 ms window, so a double tap
        // starts LoginActivity once. If the host is not a WalkThroughActivity, the tap does
        // nothing.
        RxView.clicks(loginButton).throttleFirst(WINDOW_DURATION.millis, TimeUnit.MILLISECONDS).subscribe {
            (activity as? WalkThroughActivity)?.getLoginActivityIntent()?.let { startActivity(it) }

        }

        // Registered after tvDescription is looked up, because onPageChanged writes to it.
        addOnTutorialPageChangeListener(this)
    }

    /**
     * Provide all tutorial options.
     */
    override fun provideTutorialOptions(): TutorialOptions {
            // The page count matches the three positions that mTutorialPageOptionsProvider
            // accepts.
            return newTutorialOptionsBuilder(requireContext())
                    .setUseInfiniteScroll(false)
                    .setPagesColors(pagesColors)
                    .setPagesCount(ACTUAL_PAGES_COUNT)
                    .setTutorialPageProvider(mTutorialPageOptionsProvider)
                    .setUseInfiniteScroll(true)
                    .setIndicatorOptions(
                            IndicatorOptions.newBuilder(requireContext())
                                    .setElementSizeRes(R.dimen.indicator_size)
                                    .setElementSpacingRes(R.dimen.indicator_spacing)
                                    .setElementColorRes(android.R.color.white)
                                    .setSelectedElementColor(Color.WHITE)
                                    .setRenderer(RingIndicatorRenderer.create())
                                    .build()
                    ).build()
    }

    /**
     * Retrieve pager resource id in custom layout resource.
     */
    override fun getViewPagerResId(): Int {
        return R.id.viewPager
    }

    /**
     * Retrieve custom tutorial layout resource id.
     */
    override fun getLayoutResId(): Int {
        return R.layout.custom_tutorial_layout
    }

    override fun onPageChanged(position: Int) {
        tvDescription?.let {
            // Reducing modulo 3 maps any pager position to a page: position 4 gives 1 and shows
            // the step-two text. A remainder outside 0 to 2 changes nothing.
            when (position % ACTUAL_PAGES_COUNT) {
                1 -> {
                    setTvDescriptionTextInLandscape(R.string.walk_through_step2_description)
                }
                2 -> {
                    setTvDescriptionTextInLandscape(R.string.walk_through_step3_description)
                }
                0 -> {
                    setTvDescriptionTextInLandscape(R.string.walk_through_step1_description)
                }
            }
        }
    }

    private fun setTvDescriptionTextInLandscape(@StringRes stringID: Int) {
        // These steps run one after another without waiting: a 500 ms fade-out is started, the
        // text is set, then a 500 ms fade-in is started.
        YoYo.with(Techniques.FadeOut).duration(ANIMATION_DURATION.millis).playOn(tvDescription)
        tvDescription?.setText(stringID)
        YoYo.with(Techniques.FadeIn).duration(ANIMATION_DURATION.millis).playOn(tvDescription)
    }

    companion object {
        /**
         * Number of distinct pages. It is used both as the library's page count and as the modulus
         * in onPageChanged.
         */
        private const val ACTUAL_PAGES_COUNT = 3
        /**
         * Each fade lasts 500 ms; WINDOW_DURATION is the 1000 ms throttle window for login taps.
         */
        private val ANIMATION_DURATION = CustomDuration(500L)
        private val WINDOW_DURATION = CustomDuration(1000L)
    }
}
