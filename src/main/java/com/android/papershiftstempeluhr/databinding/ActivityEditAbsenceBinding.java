/*
 * Exposes the views of the edit-absence layout as public final fields and links an
 * EditAbsenceViewModel to that layout through the ViewDataBinding base class. Callers get an
 * instance from inflate or bind, and every overload ends in ViewDataBinding with
 * R.layout.activity_edit_absence. Because this class is abstract, the object returned is always a
 * concrete subclass. That subclass supplies the views to the protected constructor and implements
 * setEditAbsenceVM. The view references stay fixed for the life of the binding, while the view
 * model sits in a protected field that the subclass writes and getEditAbsenceVM reads.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.ui.absence.view_model.EditAbsenceViewModel;

public abstract class ActivityEditAbsenceBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, so a binding keeps
   * pointing at the views it was built with. If a view is later replaced in the hierarchy, these
   * references are not updated.
   */
  @NonNull
  public final SwitchCompat activityEditAbsenceAllDaySwitch;

  @NonNull
  public final TextView activityEditAbsenceAllDayText;

  @NonNull
  public final ImageView activityEditAbsenceAttachFiles;

  @NonNull
  public final ImageView activityEditAbsenceBack;

  @NonNull
  public final ImageView activityEditAbsenceCalculationIcon;

  @NonNull
  public final TextView activityEditAbsenceCalculationText;

  @NonNull
  public final ImageView activityEditAbsenceCalculationValuesIcon;

  @NonNull
  public final LinearLayout activityEditAbsenceCalculationValuesLl;

  @NonNull
  public final ImageView activityEditAbsenceConditionColor;

  @NonNull
  public final TextView activityEditAbsenceConditionText;

  @NonNull
  public final ImageView activityEditAbsenceDateIcon;

  @NonNull
  public final ImageView activityEditAbsenceDelete;

  @NonNull
  public final TextView activityEditAbsenceEndDateText;

  @NonNull
  public final TextView activityEditAbsenceEndTimeText;

  @NonNull
  public final TextView activityEditAbsenceFilePath;

  @NonNull
  public final SwitchCompat activityEditAbsenceForceManuallyAddedValuesSwitch;

  @NonNull
  public final TextView activityEditAbsenceForceManuallyAddedValuesText;

  @NonNull
  public final TextView activityEditAbsenceHoursCorrectedTv;

  @NonNull
  public final ImageView activityEditAbsenceInfoIcon;

  /**
   * The scroll container is exposed like any other view, so callers can read or change its scroll
   * position without a findViewById lookup.
   */
  @NonNull
  public final NestedScrollView activityEditAbsenceNestedScrollView;

  @NonNull
  public final EditText activityEditAbsenceNote;

  @NonNull
  public final ImageView activityEditAbsenceNotesIcon;

  @NonNull
  public final RecyclerView activityEditAbsenceNotesRecycler;

  @NonNull
  public final TextView activityEditAbsenceOccupied;

  @NonNull
  public final TextView activityEditAbsenceOccupiedText;

  @NonNull
  public final TextView activityEditAbsenceRecyclerNoNotesText;

  @NonNull
  public final AppCompatTextView activityEditAbsenceRemainingVacation;

  @NonNull
  public final AppCompatTextView activityEditAbsenceRemainingVacationText;

  @NonNull
  public final AppCompatButton activityEditAbsenceSaveButton;

  @NonNull
  public final Spinner activityEditAbsenceSpinner;

  @NonNull
  public final TextView activityEditAbsenceStartDateText;

  @NonNull
  public final TextView activityEditAbsenceStartTimeText;

  @NonNull
  public final RelativeLayout activityEditAbsenceTimeContainer;

  @NonNull
  public final Toolbar activityEditAbsenceToolbar;

  @NonNull
  public final TextView activityEditAbsenceVacation;

  @NonNull
  public final TextView activityEditAbsenceVacationDaysTextTv;

  @NonNull
  public final TextView activityEditAbsenceVacationDaysTv;

  @NonNull
  public final TextView activityEditAbsenceVacationText;

  @NonNull
  public final EditText hoursCorrectedEditText;

  @NonNull
  public final ProgressBar loadingNotesProgressBar;

  /**
   * This field is typed as plain View rather than a specific widget, so callers must cast it
   * before using any more specific API.
   */
  @NonNull
  public final View offlineBarLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText vacationDaysEditText;

  @Bindable
  protected EditAbsenceViewModel mEditAbsenceVM;

  /**
   * Passes the binding component, root view and local field count straight through to
   * ViewDataBinding, followed by one argument per view field. Callers must pass the views in
   * exactly this order. Many neighbouring parameters share a type, such as the runs of TextView
   * and ImageView, so swapping two of them would still compile but would wire the wrong view to a
   * field.
   */
  protected ActivityEditAbsenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat activityEditAbsenceAllDaySwitch, TextView activityEditAbsenceAllDayText,
      ImageView activityEditAbsenceAttachFiles, ImageView activityEditAbsenceBack,
      ImageView activityEditAbsenceCalculationIcon, TextView activityEditAbsenceCalculationText,
      ImageView activityEditAbsenceCalculationValuesIcon,
      LinearLayout activityEditAbsenceCalculationValuesLl,
      ImageView activityEditAbsenceConditionColor, TextView activityEditAbsenceConditionText,
      ImageView activityEditAbsenceDateIcon, ImageView activityEditAbsenceDelete,
      TextView activityEditAbsenceEndDateText, TextView activityEditAbsenceEndTimeText,
      TextView activityEditAbsenceFilePath, SwitchCompat activityEditAbsenceForceManuallyAddedValuesSwitch,
      TextView activityEditAbsenceForceManuallyAddedValuesText,
      TextView activityEditAbsenceHoursCorrectedTv, ImageView activityEditAbsenceInfoIcon,
      NestedScrollView activityEditAbsenceNestedScrollView, EditText activityEditAbsenceNote,
      ImageView activityEditAbsenceNotesIcon, RecyclerView activityEditAbsenceNotesRecycler,
      TextView activityEditAbsenceOccupied, TextView activityEditAbsenceOccupiedText,
      TextView activityEditAbsenceRecyclerNoNotesText,
      AppCompatTextView activityEditAbsenceRemainingVacation,
      AppCompatTextView activityEditAbsenceRemainingVacationText,
      AppCompatButton activityEditAbsenceSaveButton, Spinner activityEditAbsenceSpinner,
      TextView activityEditAbsenceStartDateText, TextView activityEditAbsenceStartTimeText,
      RelativeLayout activityEditAbsenceTimeContainer, Toolbar activityEditAbsenceToolbar,
      TextView activityEditAbsenceVacation, TextView activityEditAbsenceVacationDaysTextTv,
      TextView activityEditAbsenceVacationDaysTv, TextView activityEditAbsenceVacationText,
      EditText hoursCorrectedEditText, ProgressBar loadingNotesProgressBar, View offlineBarLayout,
      RelativeLayout relativeLayout, EditText vacationDaysEditText) {
    // The base constructor has to run first. _localFieldCount tells it how many observable fields
    // the subclass will register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments mirror the parameter list one to one, so adding a view to the layout means
    // adding a field, a parameter and an assignment here together.
    this.activityEditAbsenceAllDaySwitch = activityEditAbsenceAllDaySwitch;
    this.activityEditAbsenceAllDayText = activityEditAbsenceAllDayText;
    this.activityEditAbsenceAttachFiles = activityEditAbsenceAttachFiles;
    this.activityEditAbsenceBack = activityEditAbsenceBack;
    this.activityEditAbsenceCalculationIcon = activityEditAbsenceCalculationIcon;
    this.activityEditAbsenceCalculationText = activityEditAbsenceCalculationText;
    this.activityEditAbsenceCalculationValuesIcon = activityEditAbsenceCalculationValuesIcon;
    this.activityEditAbsenceCalculationValuesLl = activityEditAbsenceCalculationValuesLl;
    this.activityEditAbsenceConditionColor = activityEditAbsenceConditionColor;
    this.activityEditAbsenceConditionText = activityEditAbsenceConditionText;
    this.activityEditAbsenceDateIcon = activityEditAbsenceDateIcon;
    this.activityEditAbsenceDelete = activityEditAbsenceDelete;
    this.activityEditAbsenceEndDateText = activityEditAbsenceEndDateText;
    this.activityEditAbsenceEndTimeText = activityEditAbsenceEndTimeText;
    this.activityEditAbsenceFilePath = activityEditAbsenceFilePath;
    this.activityEditAbsenceForceManuallyAddedValuesSwitch = activityEditAbsenceForceManuallyAddedValuesSwitch;
    this.activityEditAbsenceForceManuallyAddedValuesText = activityEditAbsenceForceManuallyAddedValuesText;
    this.activityEditAbsenceHoursCorrectedTv = activityEditAbsenceHoursCorrectedTv;
    this.activityEditAbsenceInfoIcon = activityEditAbsenceInfoIcon;
    this.activityEditAbsenceNestedScrollView = activityEditAbsenceNestedScrollView;
    this.activityEditAbsenceNote = activityEditAbsenceNote;
    this.activityEditAbsenceNotesIcon = activityEditAbsenceNotesIcon;
    this.activityEditAbsenceNotesRecycler = activityEditAbsenceNotesRecycler;
    this.activityEditAbsenceOccupied = activityEditAbsenceOccupied;
    this.activityEditAbsenceOccupiedText = activityEditAbsenceOccupiedText;
    this.activityEditAbsenceRecyclerNoNotesText = activityEditAbsenceRecyclerNoNotesText;
    this.activityEditAbsenceRemainingVacation = activityEditAbsenceRemainingVacation;
    this.activityEditAbsenceRemainingVacationText = activityEditAbsenceRemainingVacationText;
    this.activityEditAbsenceSaveButton = activityEditAbsenceSaveButton;
    this.activityEditAbsenceSpinner = activityEditAbsenceSpinner;
    this.activityEditAbsenceStartDateText = activityEditAbsenceStartDateText;
    this.activityEditAbsenceStartTimeText = activityEditAbsenceStartTimeText;
    this.activityEditAbsenceTimeContainer = activityEditAbsenceTimeContainer;
    this.activityEditAbsenceToolbar = activityEditAbsenceToolbar;
    this.activityEditAbsenceVacation = activityEditAbsenceVacation;
    this.activityEditAbsenceVacationDaysTextTv = activityEditAbsenceVacationDaysTextTv;
    this.activityEditAbsenceVacationDaysTv = activityEditAbsenceVacationDaysTv;
    this.activityEditAbsenceVacationText = activityEditAbsenceVacationText;
    this.hoursCorrectedEditText = hoursCorrectedEditText;
    this.loadingNotesProgressBar = loadingNotesProgressBar;
    this.offlineBarLayout = offlineBarLayout;
    this.relativeLayout = relativeLayout;
    this.vacationDaysEditText = vacationDaysEditText;
  }

  /**
   * Left abstract because this class has no code to store the model or schedule a rebind. The
   * subclass supplies both, in the way ActivitySplashScreenBindingImpl.setSplashScreenActivityVM
   * does for its own model.
   */
  public abstract void setEditAbsenceVM(@Nullable EditAbsenceViewModel editAbsenceVM);

  /**
   * Returns whatever mEditAbsenceVM currently holds. Nothing in this class writes the field, so
   * the result is null until a subclass does, and callers must check for null.
   */
  @Nullable
  public EditAbsenceViewModel getEditAbsenceVM() {
    return mEditAbsenceVM;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, and uses the
   * default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityEditAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component. The three-argument
   * inflate also ends here, and the explicit type argument fixes the return type without a cast.
   */
  @NonNull
  @Deprecated
  public static ActivityEditAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAbsenceBinding>inflateInternal(inflater, R.layout.activity_edit_absence, root, attachToRoot, component);
  }

  /**
   * Form for callers that attach the root view themselves: it takes no parent and uses the default
   * component.
   */
  @NonNull
  public static ActivityEditAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root's layout parameters are not resolved against
    // any parent, and the returned root view is not attached to anything.
    return ViewDataBinding.<ActivityEditAbsenceBinding>inflateInternal(inflater, R.layout.activity_edit_absence, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_edit_absence, using the default
   * component.
   */
  public static ActivityEditAbsenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAbsenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result, so view must
    // be the root of activity_edit_absence.
    return (ActivityEditAbsenceBinding)bind(component, view, R.layout.activity_edit_absence);
  }
}
