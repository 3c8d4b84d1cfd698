/*
 * Holds typed references to the views of the absence detail screen, plus the view model that the
 * layout's binding expressions read, so an activity can reach its widgets without looking each one
 * up by id. The static inflate and bind methods build an instance for
 * R.layout.activity_absence_detail, either by inflating that layout or by wrapping a view that was
 * already inflated from it. A concrete subclass passes the views into the protected constructor
 * and implements setAbsenceDetailVM, and getAbsenceDetailVM reads the model back from
 * mAbsenceDetailVM.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.ui.absence.view_model.AbsenceDetailViewModel;

/**
 * Abstract, so callers get instances only from inflate or bind, and the setter for the view model
 * comes from a subclass.
 */
public abstract class ActivityAbsenceDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null: the constructor assigns it exactly once and
   * callers may use it without a null check.
   */
  @NonNull
  public final ImageView activityAbsenceDetailAttachFiles;

  @NonNull
  public final ImageView activityAbsenceDetailBack;

  @NonNull
  public final ImageView activityAbsenceDetailCalculationIcon;

  @NonNull
  public final TextView activityAbsenceDetailCalculationText;

  @NonNull
  public final ImageView activityAbsenceDetailConditionColor;

  @NonNull
  public final TextView activityAbsenceDetailConditionText;

  @NonNull
  public final ImageView activityAbsenceDetailDateIcon;

  @NonNull
  public final TextView activityAbsenceDetailEndDateText;

  @NonNull
  public final TextView activityAbsenceDetailEndTimeText;

  @NonNull
  public final ImageView activityAbsenceDetailInfoIcon;

  @NonNull
  public final NestedScrollView activityAbsenceDetailNestedScrollView;

  @NonNull
  public final EditText activityAbsenceDetailNote;

  @NonNull
  public final ImageView activityAbsenceDetailNotesIcon;

  @NonNull
  public final RecyclerView activityAbsenceDetailNotesRecycler;

  @NonNull
  public final TextView activityAbsenceDetailOccupied;

  @NonNull
  public final TextView activityAbsenceDetailOccupiedText;

  @NonNull
  public final TextView activityAbsenceDetailRecyclerNoNotesText;

  @NonNull
  public final AppCompatButton activityAbsenceDetailSaveButton;

  @NonNull
  public final TextView activityAbsenceDetailStartDateText;

  @NonNull
  public final TextView activityAbsenceDetailStartTimeText;

  @NonNull
  public final Toolbar activityAbsenceDetailToolbar;

  @NonNull
  public final TextView activityAbsenceDetailVacation;

  @NonNull
  public final TextView activityAbsenceDetailVacationText;

  @NonNull
  public final ImageView activityAbsenceDetailsCalculationValuesIcon;

  @NonNull
  public final LinearLayout activityAbsenceDetailsCalculationValuesLl;

  @NonNull
  public final TextView activityAbsenceDetailsFilePath;

  @NonNull
  public final ImageView activityAbsenceDetailsForceManuallyAddedValuesIv;

  @NonNull
  public final TextView activityAbsenceDetailsForceManuallyAddedValuesText;

  @NonNull
  public final TextView activityAbsenceDetailsHoursCorrectedTv;

  @NonNull
  public final TextView activityAbsenceDetailsVacationDaysTv;

  @NonNull
  public final ProgressBar loadingNotesProgressBar;

  /**
   * Typed as plain View rather than a specific widget, so callers get only the View methods here,
   * such as visibility, and must cast for anything more.
   */
  @NonNull
  public final View offlineBarLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @Bindable
  protected AbsenceDetailViewModel mAbsenceDetailVM;

  /**
   * Parameters come in the same order as the fields they fill, so a subclass must pass the views
   * in exactly this sequence; swapping two views of the same type would compile but wire the wrong
   * widget.
   */
  protected ActivityAbsenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityAbsenceDetailAttachFiles, ImageView activityAbsenceDetailBack,
      ImageView activityAbsenceDetailCalculationIcon, TextView activityAbsenceDetailCalculationText,
      ImageView activityAbsenceDetailConditionColor, TextView activityAbsenceDetailConditionText,
      ImageView activityAbsenceDetailDateIcon, TextView activityAbsenceDetailEndDateText,
      TextView activityAbsenceDetailEndTimeText, ImageView activityAbsenceDetailInfoIcon,
      NestedScrollView activityAbsenceDetailNestedScrollView, EditText activityAbsenceDetailNote,
      ImageView activityAbsenceDetailNotesIcon, RecyclerView activityAbsenceDetailNotesRecycler,
      TextView activityAbsenceDetailOccupied, TextView activityAbsenceDetailOccupiedText,
      TextView activityAbsenceDetailRecyclerNoNotesText, AppCompatButton activityAbsenceDetailSaveButton,
      TextView activityAbsenceDetailStartDateText, TextView activityAbsenceDetailStartTimeText,
      Toolbar activityAbsenceDetailToolbar, TextView activityAbsenceDetailVacation,
      TextView activityAbsenceDetailVacationText,
      ImageView activityAbsenceDetailsCalculationValuesIcon,
      LinearLayout activityAbsenceDetailsCalculationValuesLl,
      TextView activityAbsenceDetailsFilePath,
      ImageView activityAbsenceDetailsForceManuallyAddedValuesIv,
      TextView activityAbsenceDetailsForceManuallyAddedValuesText,
      TextView activityAbsenceDetailsHoursCorrectedTv, TextView activityAbsenceDetailsVacationDaysTv,
      ProgressBar loadingNotesProgressBar, View offlineBarLayout,
      RelativeLayout relativeLayout) {
    // The superclass call must run first, and it receives the root view and the local field count
    // that the base binding class uses for its own tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAbsenceDetailAttachFiles = activityAbsenceDetailAttachFiles;
    this.activityAbsenceDetailBack = activityAbsenceDetailBack;
    this.activityAbsenceDetailCalculationIcon = activityAbsenceDetailCalculationIcon;
    this.activityAbsenceDetailCalculationText = activityAbsenceDetailCalculationText;
    this.activityAbsenceDetailConditionColor = activityAbsenceDetailConditionColor;
    this.activityAbsenceDetailConditionText = activityAbsenceDetailConditionText;
    this.activityAbsenceDetailDateIcon = activityAbsenceDetailDateIcon;
    this.activityAbsenceDetailEndDateText = activityAbsenceDetailEndDateText;
    this.activityAbsenceDetailEndTimeText = activityAbsenceDetailEndTimeText;
    this.activityAbsenceDetailInfoIcon = activityAbsenceDetailInfoIcon;
    this.activityAbsenceDetailNestedScrollView = activityAbsenceDetailNestedScrollView;
    this.activityAbsenceDetailNote = activityAbsenceDetailNote;
    this.activityAbsenceDetailNotesIcon = activityAbsenceDetailNotesIcon;
    this.activityAbsenceDetailNotesRecycler = activityAbsenceDetailNotesRecycler;
    this.activityAbsenceDetailOccupied = activityAbsenceDetailOccupied;
    this.activityAbsenceDetailOccupiedText = activityAbsenceDetailOccupiedText;
    this.activityAbsenceDetailRecyclerNoNotesText = activityAbsenceDetailRecyclerNoNotesText;
    this.activityAbsenceDetailSaveButton = activityAbsenceDetailSaveButton;
    this.activityAbsenceDetailStartDateText = activityAbsenceDetailStartDateText;
    this.activityAbsenceDetailStartTimeText = activityAbsenceDetailStartTimeText;
    this.activityAbsenceDetailToolbar = activityAbsenceDetailToolbar;
    this.activityAbsenceDetailVacation = activityAbsenceDetailVacation;
    this.activityAbsenceDetailVacationText = activityAbsenceDetailVacationText;
    this.activityAbsenceDetailsCalculationValuesIcon = activityAbsenceDetailsCalculationValuesIcon;
    this.activityAbsenceDetailsCalculationValuesLl = activityAbsenceDetailsCalculationValuesLl;
    this.activityAbsenceDetailsFilePath = activityAbsenceDetailsFilePath;
    this.activityAbsenceDetailsForceManuallyAddedValuesIv = activityAbsenceDetailsForceManuallyAddedValuesIv;
    this.activityAbsenceDetailsForceManuallyAddedValuesText = activityAbsenceDetailsForceManuallyAddedValuesText;
    this.activityAbsenceDetailsHoursCorrectedTv = activityAbsenceDetailsHoursCorrectedTv;
    this.activityAbsenceDetailsVacationDaysTv = activityAbsenceDetailsVacationDaysTv;
    this.loadingNotesProgressBar = loadingNotesProgressBar;
    this.offlineBarLayout = offlineBarLayout;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Declared abstract, so the subclass decides how the model is stored and how the layout is
   * refreshed when it changes.
   */
  public abstract void setAbsenceDetailVM(AbsenceDetailViewModel absenceDetailVM);

  /**
   * Reads the field directly, so it shows whatever model was last set, or null.
   */
  public AbsenceDetailViewModel getAbsenceDetailVM() {
    return mAbsenceDetailVM;
  }

  /**
   * Convenience form that fills in DataBindingUtil's default component and then defers to the
   * four-argument overload.
   */
  @NonNull
  public static ActivityAbsenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this screen's layout id; when attachToRoot
    // is true the inflated view is also added to root, and the same component is handed to the new
    // binding.
    return ViewDataBinding.<ActivityAbsenceDetailBinding>inflateInternal(inflater, R.layout.activity_absence_detail, root, attachToRoot, component);
  }

  /**
   * For callers without a parent ViewGroup; like the three-argument form, it supplies the default
   * component before delegating.
   */
  @NonNull
  public static ActivityAbsenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached anywhere, and the
    // layout's root layout parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityAbsenceDetailBinding>inflateInternal(inflater, R.layout.activity_absence_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from activity_absence_detail, using the default
   * component, instead of inflating a new one.
   */
  public static ActivityAbsenceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbsenceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is told the expected layout id and returns the general binding type,
    // which is cast to this class; a view from another layout is not expected here.
    return (ActivityAbsenceDetailBinding)bind(component, view, R.layout.activity_absence_detail);
  }
}
