package com.android.papershiftstempeluhr.ui.shift.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.android.papershiftstempeluhr.R
import com.android.papershiftstempeluhr.api.model.ShiftPlan
import com.android.papershiftstempeluhr.databinding.ShiftPlanListItemBinding
import com.android.papershiftstempeluhr.model.getShiftPlanEmployeesNames
import com.android.papershiftstempeluhr.ui.shift.showApplicationsForEmployees
import com.android.papershiftstempeluhr.ui.shift.showAssignmentsForEmployees
import com.android.papershiftstempeluhr.util.dpToPixels
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

fun ShiftViewHolder.handleShowingAssignedEmployeesNames(
    occupiedUsersCount: Int,
    shiftPlan: ShiftPlan
) {
    // if assignments shouldn't be shown, hide fields.
    val hiddenNamesBinding = if (showAssignmentsForEmployees(viewModel)) null else binding
    // A non-null value here means the assignments must be hidden. The binding is used only as a
    // flag, so the three views are hidden and nothing else is set.
    hiddenNamesBinding?.let {
        listOf(
            it.shiftPlanItemAssignmentsText,
            it.shiftPlanItemEmployeesNamesText,
            it.shiftPlanItemNotDisplayedEmployeesNameCountText
        ).forEach { view -> view.visibility = View.GONE }
        // Returns early, so the names text and the not-displayed count keep whatever they held
        // before.
        return
    }
    // show employees names

    // display comma-separated employees names
    binding.shiftPlanItemEmployeesNamesText.text =
        getShiftPlanEmployeesNames(shiftPlan.occupiedUsers)
    // if there are employees assigned
    listOf(
        binding.shiftPlanItemAssignmentsText,
        binding.shiftPlanItemEmployeesNamesText
    ).forEach { view ->
        view.visibility =
            if (occupiedUsersCount == 0)
                View.GONE
            else View.VISIBLE
    }

    // This must run after the names text is set, because it may replace that text with only the
    // first name.
    handleLongEmployeesNames(applicants = false, shiftPlan, occupiedUsersCount)
}

fun ShiftViewHolder.handleShowingAppliedEmployeesNames(
    appliedUsersCount: Int,
    shiftPlan: ShiftPlan
) {
    // if applications shouldn't be shown, hide fields.
    val hiddenNamesBinding = if (showApplicationsForEmployees(viewModel)) null else binding
    // A non-null value here means the applications must be hidden. The applicant views are hidden
    // and the rest of the function is skipped.
    hiddenNamesBinding?.let {
        listOf(
            it.shiftPlanItemApplicantsNames,
            it.shiftPlanItemApplicantsText,
            it.shiftPlanItemNotDisplayedApplicantsNameCountText
        ).forEach { view -> view.visibility = View.GONE }
        return
    }

    // otherwise, show the applications field
    listOf(
        binding.shiftPlanItemApplicantsText,
        binding.shiftPlanItemApplicantsNames
    )
        .forEach { view ->
            view.visibility =
                if (appliedUsersCount != 0)
                    View.VISIBLE
                else
                    View.GONE
        }

    // get applicants names
    binding.shiftPlanItemApplicantsNames.text =
        getShiftPlanEmployeesNames(shiftPlan.appliedUsers)

    // The applicant names are already set at this point, so this call may shorten them to the
    // first name.
    handleLongEmployeesNames(
        applicants = true,
        shiftPlan,
        appliedUsersCount
    )
}

/**
 * shortens long employees names and shows the count of the not displayed ones
 */
fun ShiftViewHolder.handleLongEmployeesNames(
    applicants: Boolean,
    shiftPlan: ShiftPlan,
    usersCount: Int
) {
    // pick the text views for applicants or assigned employees
    val employeesNamesTextView: AppCompatTextView =
        if (applicants) binding.shiftPlanItemApplicantsNames else
            binding.shiftPlanItemEmployeesNamesText

    val notDisplayedEmployeesNamesCountTextView: AppCompatTextView =
        if (applicants) binding.shiftPlanItemNotDisplayedApplicantsNameCountText else
            binding.shiftPlanItemNotDisplayedEmployeesNameCountText

    (if (applicants) shiftPlan.appliedUsers else shiftPlan.occupiedUsers)?.let { users ->
        // at least two users needed, otherwise (only 1)
        // there won't be more users not displayed on the screen
        val hasOutOfScreenEmployeesNames =
            if (users.size < 2) false
            else hasLongEmployeesNames(
                employeesNamesTextView,
                getShiftPlanEmployeesNames(users),
                assignments = !applicants
            )

        // When the names were cut to the first one, the count is raised by one. The count view
        // shows its value minus 2, so 4 users cut to one name become 5 and show "3" hidden. If
        // nothing was cut, every name is shown and 0 hides the count.
        handleNotDisplayedNamesCountText(
            notDisplayedEmployeesNamesCountTextView,
            if (hasOutOfScreenEmployeesNames) (usersCount + 1) else 0
        )
    }
}

/**
 * sets number of unreadable employees names if they don't fit at the show plan item card
 */
fun handleNotDisplayedNamesCountText(
    notDisplayedNamesCountText: TextView,
    usersCount: Int
) {
    notDisplayedNamesCountText.let { namesCount ->
        val extraAssignedUsersCount = usersCount - 2

        // The count view is shown only when usersCount is above 2, and it shows usersCount - 2.
        // For example, 5 gives 3. Any value of 2 or less hides it.
        namesCount.takeIf { usersCount > 2 }?.let {
            it.text = String.format(
                it.context.getString(R.string.calendar_shift_extra_assigned_employees_count),
                extraAssignedUsersCount
            )
            it.visibility = View.VISIBLE
        } ?: namesCount.run { visibility = View.GONE }
    }
}

/**
 * detects if there are employees names that need scrolling to be read
 * in this case, strips out the hidden names and hides them
 * @return Boolean - true, if long employees names
 */
fun ShiftViewHolder.hasLongEmployeesNames(
    employeesNamesTextView: TextView,
    employeesNames: String?,
    assignments: Boolean
): Boolean {
    employeesNames?.let {
        // This sets the holder's widthMeasureSpec and heightMeasureSpec, which the measure calls
        // below read. It must run before them.
        handleScreenWidth()

        // determine text view for checking
        val shiftPlanItemAssignmentsText =
            if (assignments) binding.shiftPlanItemAssignmentsText
            else binding.shiftPlanItemApplicantsText

        // The measuredWidth produced here is what checkForOutOfScreenText compares against the max
        // width.
        employeesNamesTextView.measure(widthMeasureSpec, heightMeasureSpec)
        shiftPlanItemAssignmentsText.measure(widthMeasureSpec, heightMeasureSpec)

        if (checkForOutOfScreenText(employeesNamesTextView, employeesNames)) {
            // checkForOutOfScreenText also requires a comma, so indexOf never returns -1 here. The
            // text keeps only the part before the first comma.
            employeesNamesTextView.text =
                employeesNames.substring(
                    startIndex = 0,
                    endIndex = employeesNames.indexOf(",", 0, true)
                )
            // Returns true only after the text has been cut to its first name.
            return true
        }
    }

    // Returns false for null names, for names that fit, and for names without a comma.
    return false
}

/**
 * checks if the employees names text view reaches the max width
 * of `binding.shiftPlanItemEmployeesNamesText`
 * and the list of employees names has more than one name
 * @return Boolean - true, if the names don't fit and there are more than one name
 */
fun ShiftViewHolder.checkForOutOfScreenText(
    employeesNamesTextView: TextView,
    employeesNames: String
): Boolean {
    // Both conditions must hold. The comma check is what keeps the substring in
    // hasLongEmployeesNames from getting a negative end index.
    return employeesNamesTextView.measuredWidth >= binding.shiftPlanItemEmployeesNamesText.maxWidth &&
            employeesNames.contains(",")
}

private fun ShiftViewHolder.handleScreenWidth() {
    // get phone/device width
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    val width = displayMetrics.widthPixels
    // With AT_MOST the text view measures to its content width, capped at the display width in
    // pixels.
    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
        width,
        View.MeasureSpec.AT_MOST
    )
    // The height is unconstrained, so only the width result matters for the check.
    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
        0,
        View.MeasureSpec.UNSPECIFIED
    )
}

/**
 * Adds the shift tags as chips to the chip group as long as they fit into its width,
 * leaving room for an overflow chip.
 *
 * If the only tag is too long, it is ellipsized to the full width.
 * When a tag doesn't fit anymore, it is ellipsized and added if it is the first one,
 * and an overflow chip showing the number of the hidden tags is added. Upon clicking it,
 * a dialog containing the tags is shown.
 *
 * @param shiftPlan The shift plan to get the shift tags from
 *
 * @see handleOverflowChipClickListener
 */
fun ShiftViewHolder.handleTagsNames(shiftPlan: ShiftPlan) {
    binding.shiftPlanItemTagsChipGroup.apply {
        // ensure the chip group is cleared so we don't add all tags again to it
        removeAllViews()

        // This is the group's width from its last measure pass. Before the group has been measured
        // it is 0.
        val availableRowWidth = measuredWidth

        // This width is reserved so an overflow chip can always follow the visible tags.
        val overflowChipWidth = calculateOverflowChipWidth()

        // Null tags and tags without a title are dropped, and equal tags are kept once. That makes
        // the title!! below non-null.
        val tags = shiftPlan
            .shiftTags
            .filterNotNull()
            .filter { it.title != null }
            .distinct()

        for (i in tags.indices) {
            val currentTag = tags[i]

            // The returned width already includes the group's horizontal chip spacing.
            val (chip, chipWidth) = createAndMeasureChip(
                text = currentTag.title!!,
                tagColorHex = currentTag.color
            )

            // Branch order matters. A single long tag is handled before the general overflow
            // check, so it never gets an overflow chip.
            when {

                // if this is the only tag and it is too long to fit into this row
                // we ellipsize it and add it to the row
                tags.size == 1 &&
                        chipWidth > availableRowWidth - overflowChipWidth -> {

                    // A single tag gets the full row width, because no overflow chip will follow
                    // it.
                    chip.maxWidth = availableRowWidth
                    chip.ellipsize = TextUtils.TruncateAt.END

                    addChipIfMissing(chip)
                }

                // if we don't have enough space to add all tags, e.g.,
                // the chip width does not fit into measuredWidth - overflowChipWidth
                accumulatedWidth + chipWidth >= availableRowWidth - overflowChipWidth -> {

                    // if it's the first item that would overflow the available width,
                    // we should add it and ellipsize it
                    if (i == 0) {
                        // This leaves room for the overflow chip that is added right after.
                        chip.maxWidth = availableRowWidth - overflowChipWidth
                        chip.ellipsize = TextUtils.TruncateAt.END

                        addChipIfMissing(chip)
                    }

                    // and add the overflow chip with the number of the hidden tags
                    addOverflowChip(shiftPlan, tags.size - (if (i == 0) 1 else i))

                    // Stops after the overflow chip is added. With 5 tags overflowing at index 2,
                    // the chip reads "+3". At index 0 the first tag is kept ellipsized, so it
                    // reads "+4".
                    return
                }

                else -> {
                    addChipIfMissing(chip)
                    // This adds to the holder's accumulatedWidth, which the overflow check above
                    // compares against.
                    accumulatedWidth += chipWidth
                }
            }
        }
    }
}

/**
 * Just create a chip for measuring its width. We won't display this chip, just dispose it after
 * measuring its width
 *
 * @return the calculated overflow chip width in pixels + the chip spacing
 */
private fun ShiftViewHolder.calculateOverflowChipWidth(): Int {
    // measure(0, 0) is an UNSPECIFIED spec, so the chip takes its natural size for the "..." text.
    // The chip is never added to a group.
    return createShiftTags("...", "#ffffff").run {
        measure(0, 0)
        binding.shiftPlanItemTagsChipGroup.chipSpacingHorizontal + measuredWidth
    }
}

private fun ShiftViewHolder.createAndMeasureChip(
    text: String,
    tagColorHex: String
): Pair<Chip, Int> {
    val chip = createShiftTags(text, tagColorHex)

    // The chip is measured at its natural size, without the group's constraints.
    chip.measure(0, 0)

    val spacing = binding.shiftPlanItemTagsChipGroup.chipSpacingHorizontal
    val chipWidth = chip.measuredWidth + spacing

    return Pair(chip, chipWidth)
}

private fun ShiftViewHolder.addOverflowChip(
    shiftPlan: ShiftPlan,
    remainingTags: Int
) {
    // addChipIfMissing below skips this chip if a tag chip already shows the same "+N" text.
    val overflowChip = createShiftTags("+$remainingTags", "#4D000000").also {
        handleOverflowChipClickListener(it, shiftPlan)
    }

    addChipIfMissing(overflowChip)
}

private fun ShiftViewHolder.addChipIfMissing(
    chip: Chip
) {
    // Matching is by text, ignoring case. Two tags whose titles differ only in case produce one
    // chip, even though distinct() kept both.
    if (!isTagExists(chip.text.toString(), binding)) {
        binding.shiftPlanItemTagsChipGroup.addView(chip)
    }
}

private fun isTagExists(
    title: String,
    binding: ShiftPlanListItemBinding
): Boolean {
    return binding
        .shiftPlanItemTagsChipGroup
        .children
        .any {
            // Children that aren't Chips are ignored.
            it is Chip && it.text.toString().equals(title, ignoreCase = true)
        }
}

/**
 * Setup the click listener for overflow chip that shows all the hidden chips
 * in a dialog
 */
fun ShiftViewHolder.handleOverflowChipClickListener(
    overflowChip: Chip,
    shiftPlan: ShiftPlan
) {
    overflowChip.setOnClickListener {
        val inflater = itemView.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflating with a null root means the layout's root params are not applied. The dialog
        // supplies the container instead.
        val view = inflater.inflate(R.layout.dialog_tag_list, null)
        val dialogBuilder = AlertDialog.Builder(itemView.context).apply {
            setView(view)
        }
        val dialog = dialogBuilder.create()
        dialog.setCancelable(true)
        dialog.show()

        val shiftTagsChipGroup = view.findViewById<ChipGroup>(
            R.id.dialog_tag_list_chipGroup
        )

        shiftPlan.shiftTags.filterNotNull()
            .filter { it.title != null }
            .distinct()
            .forEach {
                // The check runs against the row's chip group, not the dialog's. So the dialog
                // lists only the tags that were not shown in the row.
                if (!isTagExists(it.title!!, binding)) {
                    shiftTagsChipGroup.addView(createShiftTags(it.title, it.color))
                }
            }

        view.findViewById<AppCompatButton>(R.id.dialog_tag_list_close_button)
            .setOnClickListener {
                dialog.dismiss()
            }
    }
}

fun ShiftViewHolder.setStatusText(text: String, color: Int) {
    binding.shiftPlanItemStatusText.apply {
        this.text = text
        setTextColor(color)
    }
    // The background is chosen by comparing the displayed text with the applied string. Passing
    // any other text gives the white background.
    binding.shiftPlanItemStatusText.background = when (text) {
        itemView.context.resources.getString(
            R.string.calendar_shift_plan_applied_text
        ) -> {
            ResourcesCompat.getDrawable(
                itemView.resources, R.drawable.rounded_corners_black_background, null
            )
        }

        else -> {
            ResourcesCompat.getDrawable(
                itemView.resources, R.drawable.rounded_corners_white_background, null
            )
        }
    }
}

/**
 * This method picks black or white text color depending on the luminance of the given color.
 */
fun pickSuitableTextColor(color: Int): Int {
    // A luminance of 0.5 or more counts as light and gets black text. For example, white (1.0)
    // gets black and pure blue (about 0.07) gets white.
    return if (ColorUtils.calculateLuminance(color) >= 0.5) {
        Color.BLACK
    } else {
        Color.WHITE
    }
}

/**
 * Set capacity card background depending on shift plan status.
 * If the shift plan is applied - black background.
 */
fun ShiftViewHolder.handleShiftPlanItemCapacityCardBackground(isApplied: Boolean) {
    val background = if (isApplied) {
        ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.rounded_corners_black_rectangle,
            null
        )
    } else {
        ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.rounded_corners_rectangle_with_borders,
            null
        )
    }

    // A new drawable is made from the resource's constant state. If the lookup returns null, the
    // background is cleared.
    binding.shiftPlanItemCapacity.background = background?.constantState?.newDrawable()
}

/**
 * Check shift plan status and set different colors based on it.
 *
 * Shift plans displayed with the following colors:
 * Assigned - green color;
 *
 * Applied to and not overlapping with an assigned shift plan - yellow;
 *
 * Available to apply - red-ish color;
 *
 * Not available to apply - either overlapping with an assigned shift plan,
 * or not applicable regarding the end date - neutral grey color.
 */
fun ShiftViewHolder.setOuterAndInnerShiftPlanCardColor(
    shiftPlan: ShiftPlan,
    endDate: Long,
) {
    // canSelfAssign is true only when a current admin exists and its canSelfAssign is true. A
    // missing admin or flag gives false.
    val canSelfAssign = (viewModel
        .sharedPreferencesManager
        .currentAdmin
        ?.canSelfAssign
        ?: false)

    // The button text, the capacity background and the button background are reset to defaults
    // first. Only some branches below override them, so every call starts from the same state.
    binding.shiftPlanActionButton.text =
        if (
            viewModel.sharedPreferencesManager.isCurrentLoggedEmployeeAdmin() || canSelfAssign
        )
            itemView.resources.getString(R.string.calendar_shift_plan_assign)
        else
            itemView.resources.getString(R.string.calendar_shift_plan_apply)

    handleShiftPlanItemCapacityCardBackground(
        isApplied = false,
    )
    binding.shiftPlanActionButton.background =
        ResourcesCompat.getDrawable(
            itemView.resources, R.drawable.rounded_shift_plan_action_button,
            null
        )

    // set colors and status text depending on the shift plan status
    when {
        // Assigned wins over every other status.
        shiftPlan.isAssigned() -> {
            setTextAndCardColor(
                primaryColor = R.color.white,
                secondaryColor = R.color.shift_plan_assign_green_color,
                cardViewColor = R.color.shift_plan_assign_green_color
            )

            // change action button text to withdraw
            binding.shiftPlanActionButton.text =
                itemView.resources.getString(R.string.calendar_shift_plan_withdraw)

            setStatusText(
                text = itemView.resources.getString(R.string.calenadr_shift_plan_assigned_text),
                color = ContextCompat.getColor(
                    itemView.context,
                    R.color.shift_plan_assign_green_color
                )
            )
        }

        // An applied plan that overlaps an assigned one falls through to the grey branch instead.
        shiftPlan.isApplied() && !shiftPlan.isOverlappedWithAssigned() -> {
            setTextAndCardColor(
                primaryColor = R.color.black,
                secondaryColor = R.color.shift_plan_apply_yellow,
                cardViewColor = R.color.shift_plan_apply_yellow
            )
            binding.shiftPlanActionButton.text =
                itemView.resources.getString(R.string.calendar_shift_plan_withdraw)

            binding.shiftPlanActionButton.background =
                ResourcesCompat.getDrawable(
                    itemView.resources, R.drawable.rounded_shift_plan_cancel_application_button,
                    null
                )

            setStatusText(
                text = itemView.resources.getString(R.string.calendar_shift_plan_applied_text),
                color = ContextCompat.getColor(
                    itemView.context,
                    R.color.shift_plan_apply_yellow
                )
            )

            // capacity card settings
            handleShiftPlanItemCapacityCardBackground(isApplied = true)
        }

        // This covers overlapping plans, including applied ones, and plans that can't be applied
        // for because of endDate.
        shiftPlan.isOverlappedWithAssigned() ||
                isShiftNotApplicable(
                    shiftPlan,
                    endDate
                ) -> {
            setTextAndCardColor(
                primaryColor = R.color.white,
                secondaryColor = R.color.shift_plan_not_applicable_grey,
                cardViewColor = R.color.shift_plan_not_applicable_grey
            )

            setStatusText(
                text =
                itemView.resources.getString(R.string.caledar_shift_plan_not_applicable),
                color =
                ContextCompat.getColor(
                    itemView.context,
                    R.color.shift_plan_not_applicable_grey
                )
            )
        }

        else -> {
            setTextAndCardColor(
                primaryColor = R.color.white,
                secondaryColor = R.color.shift_plan_applicable_red,
                cardViewColor = R.color.shift_plan_applicable_red
            )

            setStatusText(
                text = itemView.resources
                    .getString(R.string.calendar_shift_plan_application_possible),
                color =
                ContextCompat.getColor(
                    itemView.context,
                    R.color.shift_plan_applicable_red
                )
            )
        }
    }

    // These run after the status branches, so they see the final button and card state.
    handleShiftPlanActionButtonVisibility(shiftPlan = shiftPlan)
    handleNumberOfEmployeesNeededText(shiftPlan = shiftPlan)
    handleWorkingAreaBackgroundColor(shiftPlan = shiftPlan)
}

fun ShiftViewHolder.handleShiftPlanActionButtonVisibility(shiftPlan: ShiftPlan) {
    // The button is hidden in two cases. The first is when the plan can't be applied to and isn't
    // applied to. The second is when a non-admin looks at an assigned plan without self-assign
    // rights.
    binding.shiftPlanActionButton.visibility =
        if (
        // if the current shift can't be applied to and isn't applied to,
        // then hide the button
            (!viewModel.isApplyEnabled(shiftPlan) && !shiftPlan.isApplied()) ||
            // OR if I'm an employee, and the current shift is already assigned AND I'm not allowed to self-assign
            // then hide the button
            (!viewModel.sharedPreferencesManager.isCurrentLoggedEmployeeAdmin()
                    && shiftPlan.isAssigned() && !viewModel.canSelfAssign()
                    )
        )
            View.GONE else View.VISIBLE
}

fun ShiftViewHolder.handleNumberOfEmployeesNeededText(shiftPlan: ShiftPlan) {
    // if shift plan doesn't have any assigned employees,
    // show the number of employees needed
    if ((shiftPlan.occupiedUsers?.size ?: 0) == 0) {
        binding.shiftPlanListItemEmployeesNeededText.run {
            // The plural form is picked from numberOfEmployees converted to Int, and the same
            // value fills the format argument.
            text = itemView.resources.getQuantityString(
                R.plurals.calendar_shift_plan_employees_needed,
                shiftPlan.numberOfEmployees.toInt(),
                shiftPlan.numberOfEmployees
            )

            visibility = View.VISIBLE
        }
    } else
        binding.shiftPlanListItemEmployeesNeededText.visibility = View.GONE
}

fun ShiftViewHolder.handleWorkingAreaBackgroundColor(shiftPlan: ShiftPlan) {
    // An empty color string is treated like a missing one and takes the reset branch.
    // Color.parseColor throws IllegalArgumentException for a string it can't parse.
    shiftPlan.workingArea?.color?.takeIf { it.isNotEmpty() }?.let {
        val colorFromServer = Color.parseColor(it)
        binding.shiftPlanItemName.background =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.rounded_corners_rectangle
            )

        // SRC_ATOP paints the server color over the rounded shape and keeps the shape's alpha.
        binding.shiftPlanItemName.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorFromServer,
                BlendModeCompat.SRC_ATOP
            )

        binding.shiftPlanItemName.setTextColor(pickSuitableTextColor(colorFromServer))

        (binding.shiftPlanListWorkingAreaNameBorders.background.mutate() as GradientDrawable).apply {
            // The stroke width is in pixels, not dp. Its color matches the contrast color chosen
            // for the text.
            setStroke(3, pickSuitableTextColor(colorFromServer))
        }

        binding.shiftPlanListWorkingAreaNameBorders.visibility = View.VISIBLE
    } ?: run {
        // reset it from intended background, if working area has no color
        binding.shiftPlanItemName.background = null
        // Clearing the background also drops its padding, so a 4dp top padding is set again here.
        binding.shiftPlanItemName.setPadding(0, dpToPixels(4), 0, 0)

        binding.shiftPlanListWorkingAreaNameBorders.visibility = View.GONE
    }
}
