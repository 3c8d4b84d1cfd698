/*
 * Holds public final references to the views of the shift_plan_list_item layout: mostly
 * AppCompatTextViews, plus an action button, a plain View, a ProgressBar, a ChipGroup, two
 * LinearLayouts, a CardView and image views. It also provides static inflate and bind factories. A
 * subclass hands the views to the protected constructor, which copies each into its field, and
 * callers then reach the views through those fields. Factories without a component look up
 * DataBindingUtil's default and forward to the deprecated overloads. Those overloads load the
 * layout by id through inflateInternal, or wrap a root that was already inflated.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract, so instances come from inflate or bind, with a subclass supplying the views.
 */
public abstract class ShiftPlanListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton shiftPlanActionButton;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View shiftPlanHeaderItemView;
    @NonNull
    public final LinearLayout shiftPlanInnerCard;
    /**
     * Twelve of the fields are AppCompatTextView; txtLocationName is the only plain TextView.
     */
    @NonNull
    public final AppCompatTextView shiftPlanItemApplicantsNames;
    @NonNull
    public final AppCompatTextView shiftPlanItemApplicantsText;
    @NonNull
    public final AppCompatTextView shiftPlanItemAssignmentsText;
    @NonNull
    public final AppCompatTextView shiftPlanItemCapacity;
    @NonNull
    public final AppCompatTextView shiftPlanItemDate;
    @NonNull
    public final AppCompatTextView shiftPlanItemEmployeesNamesText;
    @NonNull
    public final AppCompatTextView shiftPlanItemName;
    @NonNull
    public final AppCompatTextView shiftPlanItemNoShiftOffline;
    @NonNull
    public final AppCompatTextView shiftPlanItemNotDisplayedApplicantsNameCountText;
    @NonNull
    public final AppCompatTextView shiftPlanItemNotDisplayedEmployeesNameCountText;
    @NonNull
    public final ProgressBar shiftPlanItemProgress;
    @NonNull
    public final AppCompatTextView shiftPlanItemStatusText;
    @NonNull
    public final ChipGroup shiftPlanItemTagsChipGroup;
    @NonNull
    public final LinearLayout shiftPlanItemTagsContainer;
    @NonNull
    public final AppCompatTextView shiftPlanListItemEmployeesNeededText;
    @NonNull
    public final AppCompatImageView shiftPlanListItemNotesAttachments;
    @NonNull
    public final AppCompatImageView shiftPlanListItemNotesImage;
    /**
     * A plain ImageView, unlike the two AppCompatImageView fields above it.
     */
    @NonNull
    public final ImageView shiftPlanListWorkingAreaNameBorders;
    @NonNull
    public final CardView shiftPlanOuterCard;
    @NonNull
    public final TextView txtLocationName;

    /**
     * Parameters follow the ASCII order of the field names and map one to one onto them. With
     * twelve AppCompatTextViews in the list, swapping two arguments compiles but attaches the
     * wrong view. A new view needs a matching slot here, in the field list and in the subclass's
     * super call.
     */
    protected ShiftPlanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton shiftPlanActionButton
            , View shiftPlanHeaderItemView
            , LinearLayout shiftPlanInnerCard
            , AppCompatTextView shiftPlanItemApplicantsNames
            , AppCompatTextView shiftPlanItemApplicantsText
            , AppCompatTextView shiftPlanItemAssignmentsText
            , AppCompatTextView shiftPlanItemCapacity
            , AppCompatTextView shiftPlanItemDate
            , AppCompatTextView shiftPlanItemEmployeesNamesText
            , AppCompatTextView shiftPlanItemName
            , AppCompatTextView shiftPlanItemNoShiftOffline
            , AppCompatTextView shiftPlanItemNotDisplayedApplicantsNameCountText
            , AppCompatTextView shiftPlanItemNotDisplayedEmployeesNameCountText
            , ProgressBar shiftPlanItemProgress
            , AppCompatTextView shiftPlanItemStatusText
            , ChipGroup shiftPlanItemTagsChipGroup
            , LinearLayout shiftPlanItemTagsContainer
            , AppCompatTextView shiftPlanListItemEmployeesNeededText
            , AppCompatImageView shiftPlanListItemNotesAttachments
            , AppCompatImageView shiftPlanListItemNotesImage
            , ImageView shiftPlanListWorkingAreaNameBorders
            , CardView shiftPlanOuterCard
            , TextView txtLocationName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shiftPlanActionButton = shiftPlanActionButton;
        this.shiftPlanHeaderItemView = shiftPlanHeaderItemView;
        this.shiftPlanInnerCard = shiftPlanInnerCard;
        this.shiftPlanItemApplicantsNames = shiftPlanItemApplicantsNames;
        this.shiftPlanItemApplicantsText = shiftPlanItemApplicantsText;
        this.shiftPlanItemAssignmentsText = shiftPlanItemAssignmentsText;
        this.shiftPlanItemCapacity = shiftPlanItemCapacity;
        this.shiftPlanItemDate = shiftPlanItemDate;
        this.shiftPlanItemEmployeesNamesText = shiftPlanItemEmployeesNamesText;
        this.shiftPlanItemName = shiftPlanItemName;
        this.shiftPlanItemNoShiftOffline = shiftPlanItemNoShiftOffline;
        this.shiftPlanItemNotDisplayedApplicantsNameCountText = shiftPlanItemNotDisplayedApplicantsNameCountText;
        this.shiftPlanItemNotDisplayedEmployeesNameCountText = shiftPlanItemNotDisplayedEmployeesNameCountText;
        this.shiftPlanItemProgress = shiftPlanItemProgress;
        this.shiftPlanItemStatusText = shiftPlanItemStatusText;
        this.shiftPlanItemTagsChipGroup = shiftPlanItemTagsChipGroup;
        this.shiftPlanItemTagsContainer = shiftPlanItemTagsContainer;
        this.shiftPlanListItemEmployeesNeededText = shiftPlanListItemEmployeesNeededText;
        this.shiftPlanListItemNotesAttachments = shiftPlanListItemNotesAttachments;
        this.shiftPlanListItemNotesImage = shiftPlanListItemNotesImage;
        this.shiftPlanListWorkingAreaNameBorders = shiftPlanListWorkingAreaNameBorders;
        this.shiftPlanOuterCard = shiftPlanOuterCard;
        // After this assignment the fields never change, so binding a different set of views needs
        // a new instance.
        this.txtLocationName = txtLocationName;
    }

    @NonNull
    public static ShiftPlanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftPlanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates shift_plan_list_item with root as the parent. With attachToRoot true the view
        // is added to root; with false, root only supplies layout params, which suits list rows
        // that their container adds later.
        return ViewDataBinding.<ShiftPlanListItemBinding>inflateInternal(inflater, R.layout.shift_plan_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShiftPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftPlanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the item comes back detached and without layout params from a
        // parent.
        return ViewDataBinding.<ShiftPlanListItemBinding>inflateInternal(inflater, R.layout.shift_plan_list_item, null, false, component);
    }

    public static ShiftPlanListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShiftPlanListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of shift_plan_list_item, and the general result is cast to
        // this class.
        return ((ShiftPlanListItemBinding) bind(component, view, R.layout.shift_plan_list_item));
    }
}
