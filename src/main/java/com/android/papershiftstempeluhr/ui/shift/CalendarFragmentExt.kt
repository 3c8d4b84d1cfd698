package com.android.papershiftstempeluhr.ui.shift

import androidx.recyclerview.widget.RecyclerView
import com.android.papershiftstempeluhr.ui.shift.view.CalendarFragment

/**
 * Tells the calendar adapter while the list moves, so taps on a card's button during a scroll
 * are ignored.
 */
fun CalendarFragment.getCalendarScrollListener(): RecyclerView.OnScrollListener =
    object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            adapter?.setScrolling(newState != RecyclerView.SCROLL_STATE_IDLE)
        }
    }
