/*
 * Gives typed, public final access to the views of the shift_plan_detail_fragment layout: text
 * views, four RecyclerViews, icons, two RelativeLayout containers, a CardView, an action button
 * and a ChipGroup. A subclass passes each view into the protected constructor, which stores them
 * one to one, and callers then read the fields directly instead of looking views up. The static
 * inflate overloads create the layout through inflateInternal, and the bind overloads wrap a root
 * already inflated from it. Each overload without a component resolves DataBindingUtil's default
 * component and forwards to a deprecated overload that takes it as Object.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract, so instances come from the static inflate and bind methods, with a subclass supplying
 * the views.
 */
public abstract class ShiftPlanDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView shiftPlanActivityDateText;
    @NonNull
    public final TextView shiftPlanActivityTimeText;
    @NonNull
    public final TextView shiftPlanActivityWorkingSessionAreaText;
    /**
     * The applied-employees, documents and employees RecyclerViews share one type and sit next to
     * each other here and in the constructor, so argument order alone decides which list ends up
     * in which field.
     */
    @NonNull
    public final RecyclerView shiftPlanDetailAppliedEmployeesRecycler;
    @NonNull
    public final RecyclerView shiftPlanDetailDocumentsRecycler;
    @NonNull
    public final RecyclerView shiftPlanDetailEmployeesRecycler;
    @NonNull
    public final TextView shiftPlanDetailEmployeesRecyclerNoAppliedEmployeeText;
    @NonNull
    public final TextView shiftPlanDetailEmployeesRecyclerNoEmployeeText;
    @NonNull
    public final RelativeLayout shiftPlanDetailFragmentAppliedEmployeesContainer;
    @NonNull
    public final RelativeLayout shiftPlanDetailFragmentEmployeesContainer;
    @NonNull
    public final TextView shiftPlanDetailNoAttachmentsText;
    @NonNull
    public final RecyclerView shiftPlanDetailNotesRecycler;
    @NonNull
    public final TextView shiftPlanDetailNotesRecyclerNoNotesText;
    @NonNull
    public final AppCompatButton shiftPlanDetailsActionsButton;
    @NonNull
    public final ImageView shiftPlanDetailsAppliedEmployeesIcon;
    @NonNull
    public final CardView shiftPlanDetailsCardView;
    @NonNull
    public final ImageView shiftPlanDetailsDateIcon;
    @NonNull
    public final ImageView shiftPlanDetailsDocumentsIcon;
    @NonNull
    public final ImageView shiftPlanDetailsEmployeesIcon;
    @NonNull
    public final ImageView shiftPlanDetailsNotesIcon;
    @NonNull
    public final ImageView shiftPlanDetailsOccupiedColor;
    @NonNull
    public final TextView shiftPlanDetailsOccupiedText;
    @NonNull
    public final ImageView shiftPlanDetailsTagsIcon;
    @NonNull
    public final ChipGroup shiftPlanDetailsTagsList;
    @NonNull
    public final TextView shiftPlanDetailsTagsNoTagsText;
    @NonNull
    public final ImageView shiftPlanDetailsWsAreaIcon;

    /**
     * Parameters follow the ASCII order of the field names, with uppercase before lowercase, which
     * is why shiftPlanDetailNotesRecycler comes before shiftPlanDetailsActionsButton. They map one
     * to one onto the fields. Many share TextView or ImageView, so swapping two arguments still
     * compiles but wires the wrong view. A new view therefore needs a matching slot here, in the
     * field list and in the subclass's super call.
     */
    protected ShiftPlanDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView shiftPlanActivityDateText
            , TextView shiftPlanActivityTimeText
            , TextView shiftPlanActivityWorkingSessionAreaText
            , RecyclerView shiftPlanDetailAppliedEmployeesRecycler
            , RecyclerView shiftPlanDetailDocumentsRecycler
            , RecyclerView shiftPlanDetailEmployeesRecycler
            , TextView shiftPlanDetailEmployeesRecyclerNoAppliedEmployeeText
            , TextView shiftPlanDetailEmployeesRecyclerNoEmployeeText
            , RelativeLayout shiftPlanDetailFragmentAppliedEmployeesContainer
            , RelativeLayout shiftPlanDetailFragmentEmployeesContainer
            , TextView shiftPlanDetailNoAttachmentsText
            , RecyclerView shiftPlanDetailNotesRecycler
            , TextView shiftPlanDetailNotesRecyclerNoNotesText
            , AppCompatButton shiftPlanDetailsActionsButton
            , ImageView shiftPlanDetailsAppliedEmployeesIcon
            , CardView shiftPlanDetailsCardView
            , ImageView shiftPlanDetailsDateIcon
            , ImageView shiftPlanDetailsDocumentsIcon
            , ImageView shiftPlanDetailsEmployeesIcon
            , ImageView shiftPlanDetailsNotesIcon
            , ImageView shiftPlanDetailsOccupiedColor
            , TextView shiftPlanDetailsOccupiedText
            , ImageView shiftPlanDetailsTagsIcon
            , ChipGroup shiftPlanDetailsTagsList
            , TextView shiftPlanDetailsTagsNoTagsText
            , ImageView shiftPlanDetailsWsAreaIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shiftPlanActivityDateText = shiftPlanActivityDateText;
        this.shiftPlanActivityTimeText = shiftPlanActivityTimeText;
        this.shiftPlanActivityWorkingSessionAreaText = shiftPlanActivityWorkingSessionAreaText;
        this.shiftPlanDetailAppliedEmployeesRecycler = shiftPlanDetailAppliedEmployeesRecycler;
        this.shiftPlanDetailDocumentsRecycler = shiftPlanDetailDocumentsRecycler;
        this.shiftPlanDetailEmployeesRecycler = shiftPlanDetailEmployeesRecycler;
        this.shiftPlanDetailEmployeesRecyclerNoAppliedEmployeeText = shiftPlanDetailEmployeesRecyclerNoAppliedEmployeeText;
        this.shiftPlanDetailEmployeesRecyclerNoEmployeeText = shiftPlanDetailEmployeesRecyclerNoEmployeeText;
        this.shiftPlanDetailFragmentAppliedEmployeesContainer = shiftPlanDetailFragmentAppliedEmployeesContainer;
        this.shiftPlanDetailFragmentEmployeesContainer = shiftPlanDetailFragmentEmployeesContainer;
        this.shiftPlanDetailNoAttachmentsText = shiftPlanDetailNoAttachmentsText;
        this.shiftPlanDetailNotesRecycler = shiftPlanDetailNotesRecycler;
        this.shiftPlanDetailNotesRecyclerNoNotesText = shiftPlanDetailNotesRecyclerNoNotesText;
        this.shiftPlanDetailsActionsButton = shiftPlanDetailsActionsButton;
        this.shiftPlanDetailsAppliedEmployeesIcon = shiftPlanDetailsAppliedEmployeesIcon;
        this.shiftPlanDetailsCardView = shiftPlanDetailsCardView;
        this.shiftPlanDetailsDateIcon = shiftPlanDetailsDateIcon;
        this.shiftPlanDetailsDocumentsIcon = shiftPlanDetailsDocumentsIcon;
        this.shiftPlanDetailsEmployeesIcon = shiftPlanDetailsEmployeesIcon;
        this.shiftPlanDetailsNotesIcon = shiftPlanDetailsNotesIcon;
        this.shiftPlanDetailsOccupiedColor = shiftPlanDetailsOccupiedColor;
        this.shiftPlanDetailsOccupiedText = shiftPlanDetailsOccupiedText;
        this.shiftPlanDetailsTagsIcon = shiftPlanDetailsTagsIcon;
        this.shiftPlanDetailsTagsList = shiftPlanDetailsTagsList;
        this.shiftPlanDetailsTagsNoTagsText = shiftPlanDetailsTagsNoTagsText;
        // After this last assignment every field is fixed; being final, none can be swapped later,
        // so using a different view needs a new binding.
        this.shiftPlanDetailsWsAreaIcon = shiftPlanDetailsWsAreaIcon;
    }

    @NonNull
    public static ShiftPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates shift_plan_detail_fragment with root as the parent. With attachToRoot true the
        // view is added to root; with false, root only supplies layout params.
        return ViewDataBinding.<ShiftPlanDetailFragmentBinding>inflateInternal(inflater, R.layout.shift_plan_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ShiftPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without layout params from
        // a parent.
        return ViewDataBinding.<ShiftPlanDetailFragmentBinding>inflateInternal(inflater, R.layout.shift_plan_detail_fragment, null, false, component);
    }

    public static ShiftPlanDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShiftPlanDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of shift_plan_detail_fragment, and the general result is cast
        // to this class.
        return ((ShiftPlanDetailFragmentBinding) bind(component, view, R.layout.shift_plan_detail_fragment));
    }
}
