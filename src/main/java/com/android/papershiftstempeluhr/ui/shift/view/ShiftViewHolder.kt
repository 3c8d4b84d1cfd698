package com.android.papershiftstempeluhr.ui.shift.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.android.papershiftstempeluhr.R
import com.android.papershiftstempeluhr.api.model.ShiftPlan
import com.android.papershiftstempeluhr.common.BaseViewModel
import com.android.papershiftstempeluhr.common.SharedPreferencesManager
import com.android.papershiftstempeluhr.common.TimeService
import com.android.papershiftstempeluhr.databinding.ShiftPlanListItemBinding
import com.android.papershiftstempeluhr.ui.absence.view_model.DaySummaryViewModel
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel
import com.android.papershiftstempeluhr.util.dpToPixels
import com.google.android.material.chip.Chip
import org.joda.time.DateTime
import org.zakariya.stickyheaders.SectioningAdapter

/**
 * The card of one shift: its times, working area, location, tags, employees and the apply or
 * withdraw button. The holder is recycled, so every bind sets each view again. In the day summary
 * (isDaySummary) the card only shows the shift, without the button.
 */
class ShiftViewHolder(
    @JvmField val activity: FragmentActivity,
    itemView: View,
    private val timeService: TimeService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    currentEmpPsid: Long,
    private val isDaySummary: Boolean
) : SectioningAdapter.ItemViewHolder(itemView) {

    @JvmField
    val binding: ShiftPlanListItemBinding = ShiftPlanListItemBinding.bind(itemView)

    /**
     * The screen's view model, for the location's rules on applying and on who sees whom.
     */
    val viewModel: BaseViewModel = ViewModelProvider(activity).get(
        if (isDaySummary) DaySummaryViewModel::class.java else CalendarViewModel::class.java
    )

    var widthMeasureSpec = 0
    var heightMeasureSpec = 0

    /**
     * Width of the tag chips added to the row so far.
     */
    var accumulatedWidth = 0

    fun bindViewHolder(shiftPlan: ShiftPlan) {
        val startsAt = DateTime.parse(shiftPlan.startsAt)
        val endsAt = DateTime.parse(shiftPlan.endsAt)
        binding.shiftPlanItemDate.text = String.format(
            "%s - %s",
            timeService.getTimeString(startsAt.millis),
            timeService.getTimeString(endsAt.millis)
        )
        binding.shiftPlanItemName.text = shiftPlan.workingArea?.name.orEmpty()

        val occupiedUsersCount = shiftPlan.occupiedUsers?.size ?: 0
        val appliedUsersCount = shiftPlan.appliedUsers?.size ?: 0
        binding.shiftPlanItemCapacity.text =
            String.format("%d/%d", occupiedUsersCount, shiftPlan.numberOfEmployees)

        // The location matters only while the shifts of all locations are shown.
        val locationName = shiftPlan.shiftPlanLocation?.name
        if (sharedPreferencesManager.isShowAllShiftsEnabled && !locationName.isNullOrEmpty()) {
            binding.txtLocationName.text = locationName
            binding.txtLocationName.visibility = View.VISIBLE
        } else {
            binding.txtLocationName.visibility = View.GONE
        }

        binding.shiftPlanListItemNotesImage.visibility =
            if (shiftPlan.shiftPlanNote != null) View.VISIBLE else View.GONE
        binding.shiftPlanListItemNotesAttachments.visibility =
            if (shiftPlan.shiftPlanAttachments.isEmpty()) View.GONE else View.VISIBLE

        binding.shiftPlanItemTagsContainer.visibility =
            if (shiftPlan.shiftTags.isEmpty()) View.GONE else View.VISIBLE
        binding.shiftPlanItemTagsChipGroup.removeAllViews()
        // The chips are fitted to the row's width, which is known only once the row is laid out.
        binding.shiftPlanItemTagsChipGroup.post {
            accumulatedWidth = 0
            handleTagsNames(shiftPlan)
        }

        handleShowingAssignedEmployeesNames(occupiedUsersCount, shiftPlan)
        handleShowingAppliedEmployeesNames(appliedUsersCount, shiftPlan)

        setOuterAndInnerShiftPlanCardColor(shiftPlan, endsAt.millis)

        // While a request for this shift runs, the spinner takes the button's place.
        if (shiftPlan.isLoading) {
            binding.shiftPlanItemProgress.visibility = View.VISIBLE
            binding.shiftPlanActionButton.visibility = View.GONE
        } else {
            binding.shiftPlanItemProgress.visibility = View.GONE
        }
        if (isDaySummary) {
            binding.shiftPlanActionButton.visibility = View.GONE
        }
    }

    /**
     * A chip with the tag's title on the tag's colour. A colour the device can't read shows grey.
     */
    fun createShiftTags(text: String, colorHex: String?): Chip {
        val color = try {
            Color.parseColor(colorHex.orEmpty())
        } catch (e: RuntimeException) {
            ContextCompat.getColor(itemView.context, R.color.tags_dark_gray)
        }
        return Chip(itemView.context).apply {
            this.text = text
            isCheckable = false
            setEnsureMinTouchTargetSize(false)
            chipMinHeight = dpToPixels(24).toFloat()
            chipBackgroundColor = ColorStateList.valueOf(color)
            setTextColor(pickSuitableTextColor(color))
        }
    }

    /**
     * Colours the card by the shift's status: the card in cardViewColor, its texts and icons in
     * primaryColor, the capacity and the button text in secondaryColor (all colour resources).
     */
    fun setTextAndCardColor(primaryColor: Int, secondaryColor: Int, cardViewColor: Int) {
        val context = itemView.context
        val primary = ContextCompat.getColor(context, primaryColor)
        val secondary = ContextCompat.getColor(context, secondaryColor)

        binding.shiftPlanOuterCard.setCardBackgroundColor(ContextCompat.getColor(context, cardViewColor))
        listOf(
            binding.shiftPlanItemDate,
            binding.shiftPlanItemName,
            binding.shiftPlanItemAssignmentsText,
            binding.shiftPlanItemEmployeesNamesText,
            binding.shiftPlanItemNotDisplayedEmployeesNameCountText,
            binding.shiftPlanItemApplicantsText,
            binding.shiftPlanItemApplicantsNames,
            binding.shiftPlanItemNotDisplayedApplicantsNameCountText,
            binding.shiftPlanListItemEmployeesNeededText,
            binding.shiftPlanItemNoShiftOffline
        ).forEach { it.setTextColor(primary) }
        listOf(binding.shiftPlanListItemNotesImage, binding.shiftPlanListItemNotesAttachments)
            .forEach { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(primary)) }

        binding.shiftPlanItemCapacity.setTextColor(secondary)
        binding.shiftPlanActionButton.setTextColor(secondary)
    }

    /**
     * A shift that has ended can't be applied for any more.
     */
    fun isShiftNotApplicable(shiftPlan: ShiftPlan, endDate: Long): Boolean =
        endDate < DateTime.now().millis
}
