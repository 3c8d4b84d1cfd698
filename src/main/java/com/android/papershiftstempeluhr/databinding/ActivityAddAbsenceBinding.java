/*
 * Holds a typed reference to each view of the add-absence screen layout and links that layout to
 * an AddAbsenceViewModel through Android data binding. The static inflate methods build a new view
 * tree from R.layout.activity_add_absence, while the bind methods wrap a tree that already exists.
 * All of them go through ViewDataBinding, which hands back a concrete subclass instance. That
 * subclass passes each view into the protected constructor, so the public fields are filled once
 * and never change afterwards; the view model is the only mutable state, stored by the abstract
 * setter and read back by the getter.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.ui.absence.view_model.AddAbsenceViewModel;

/**
 * Abstract because setAddAbsenceVM has no body, so instances come only from the inflate or bind
 * methods and never from new.
 */
public abstract class ActivityAddAbsenceBinding extends ViewDataBinding {
  /**
   * The view fields are public and final, so an activity can read them directly, for example to
   * attach click listeners, but cannot replace a view after construction.
   */
  public final AppCompatButton activityAddAbsenceAddButton;

  public final SwitchCompat activityAddAbsenceAllDaySwitch;

  public final TextView activityAddAbsenceAllDayText;

  public final ImageView activityAddAbsenceBack;

  public final ImageView activityAddAbsenceCalculationIcon;

  public final TextView activityAddAbsenceCalculationText;

  public final ImageView activityAddAbsenceCalculationValuesIcon;

  public final LinearLayout activityAddAbsenceCalculationValuesLl;

  public final AppCompatButton activityAddAbsenceCancelButton;

  public final ImageView activityAddAbsenceDateIcon;

  public final TextView activityAddAbsenceEndDateText;

  public final TextView activityAddAbsenceEndTimeText;

  public final SwitchCompat activityAddAbsenceForceManuallyAddedValuesSwitch;

  public final TextView activityAddAbsenceForceManuallyAddedValuesText;

  public final TextView activityAddAbsenceHoursCorrectedTv;

  public final ImageView activityAddAbsenceInfoIcon;

  public final TextView activityAddAbsenceOccupied;

  public final TextView activityAddAbsenceOccupiedText;

  public final AppCompatTextView activityAddAbsenceRemainingVacations;

  public final AppCompatTextView activityAddAbsenceRemainingVacationsText;

  public final Spinner activityAddAbsenceSpinner;

  public final TextView activityAddAbsenceStartDateText;

  public final TextView activityAddAbsenceStartTimeText;

  public final RelativeLayout activityAddAbsenceTimeContainer;

  public final Toolbar activityAddAbsenceToolbar;

  public final TextView activityAddAbsenceVacation;

  public final TextView activityAddAbsenceVacationDaysTextTv;

  public final TextView activityAddAbsenceVacationDaysTv;

  public final TextView activityAddAbsenceVacationText;

  public final EditText hoursCorrectedEditText;

  public final LinearLayout linearLayout;

  /**
   * Typed as plain View, so code that needs more than View methods on it must cast it or look up
   * its children.
   */
  public final View offlineBarLayout;

  public final RelativeLayout relativeLayout;

  public final CardView shiftPlanActivityButtonsCv;

  public final EditText vacationDaysEditText;

  @Bindable
  protected AddAbsenceViewModel mAddAbsenceVM;

  /**
   * Many parameters share a type, such as the long run of TextViews, so a swapped argument would
   * still compile yet store the wrong view in a field. Every caller must therefore pass views in
   * exactly the order the fields are declared, which here is alphabetical by field name.
   */
  protected ActivityAddAbsenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton activityAddAbsenceAddButton,
      SwitchCompat activityAddAbsenceAllDaySwitch, TextView activityAddAbsenceAllDayText,
      ImageView activityAddAbsenceBack, ImageView activityAddAbsenceCalculationIcon,
      TextView activityAddAbsenceCalculationText,
      ImageView activityAddAbsenceCalculationValuesIcon,
      LinearLayout activityAddAbsenceCalculationValuesLl,
      AppCompatButton activityAddAbsenceCancelButton, ImageView activityAddAbsenceDateIcon,
      TextView activityAddAbsenceEndDateText, TextView activityAddAbsenceEndTimeText,
      SwitchCompat activityAddAbsenceForceManuallyAddedValuesSwitch,
      TextView activityAddAbsenceForceManuallyAddedValuesText,
      TextView activityAddAbsenceHoursCorrectedTv, ImageView activityAddAbsenceInfoIcon,
      TextView activityAddAbsenceOccupied, TextView activityAddAbsenceOccupiedText,
      AppCompatTextView activityAddAbsenceRemainingVacations,
      AppCompatTextView activityAddAbsenceRemainingVacationsText, Spinner activityAddAbsenceSpinner,
      TextView activityAddAbsenceStartDateText, TextView activityAddAbsenceStartTimeText,
      RelativeLayout activityAddAbsenceTimeContainer, Toolbar activityAddAbsenceToolbar,
      TextView activityAddAbsenceVacation, TextView activityAddAbsenceVacationDaysTextTv,
      TextView activityAddAbsenceVacationDaysTv, TextView activityAddAbsenceVacationText,
      EditText hoursCorrectedEditText, LinearLayout linearLayout, View offlineBarLayout,
      RelativeLayout relativeLayout, CardView shiftPlanActivityButtonsCv,
      EditText vacationDaysEditText) {
    // Java requires the super call first; it hands the root view and the local field count to
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddAbsenceAddButton = activityAddAbsenceAddButton;
    this.activityAddAbsenceAllDaySwitch = activityAddAbsenceAllDaySwitch;
    this.activityAddAbsenceAllDayText = activityAddAbsenceAllDayText;
    this.activityAddAbsenceBack = activityAddAbsenceBack;
    this.activityAddAbsenceCalculationIcon = activityAddAbsenceCalculationIcon;
    this.activityAddAbsenceCalculationText = activityAddAbsenceCalculationText;
    this.activityAddAbsenceCalculationValuesIcon = activityAddAbsenceCalculationValuesIcon;
    this.activityAddAbsenceCalculationValuesLl = activityAddAbsenceCalculationValuesLl;
    this.activityAddAbsenceCancelButton = activityAddAbsenceCancelButton;
    this.activityAddAbsenceDateIcon = activityAddAbsenceDateIcon;
    this.activityAddAbsenceEndDateText = activityAddAbsenceEndDateText;
    this.activityAddAbsenceEndTimeText = activityAddAbsenceEndTimeText;
    this.activityAddAbsenceForceManuallyAddedValuesSwitch = activityAddAbsenceForceManuallyAddedValuesSwitch;
    this.activityAddAbsenceForceManuallyAddedValuesText = activityAddAbsenceForceManuallyAddedValuesText;
    this.activityAddAbsenceHoursCorrectedTv = activityAddAbsenceHoursCorrectedTv;
    this.activityAddAbsenceInfoIcon = activityAddAbsenceInfoIcon;
    this.activityAddAbsenceOccupied = activityAddAbsenceOccupied;
    this.activityAddAbsenceOccupiedText = activityAddAbsenceOccupiedText;
    this.activityAddAbsenceRemainingVacations = activityAddAbsenceRemainingVacations;
    this.activityAddAbsenceRemainingVacationsText = activityAddAbsenceRemainingVacationsText;
    this.activityAddAbsenceSpinner = activityAddAbsenceSpinner;
    this.activityAddAbsenceStartDateText = activityAddAbsenceStartDateText;
    this.activityAddAbsenceStartTimeText = activityAddAbsenceStartTimeText;
    this.activityAddAbsenceTimeContainer = activityAddAbsenceTimeContainer;
    this.activityAddAbsenceToolbar = activityAddAbsenceToolbar;
    this.activityAddAbsenceVacation = activityAddAbsenceVacation;
    this.activityAddAbsenceVacationDaysTextTv = activityAddAbsenceVacationDaysTextTv;
    this.activityAddAbsenceVacationDaysTv = activityAddAbsenceVacationDaysTv;
    this.activityAddAbsenceVacationText = activityAddAbsenceVacationText;
    this.hoursCorrectedEditText = hoursCorrectedEditText;
    this.linearLayout = linearLayout;
    this.offlineBarLayout = offlineBarLayout;
    this.relativeLayout = relativeLayout;
    this.shiftPlanActivityButtonsCv = shiftPlanActivityButtonsCv;
    this.vacationDaysEditText = vacationDaysEditText;
  }

  /**
   * Left to the subclass; the parameter is annotated nullable, so an implementation must cope with
   * a screen that has no view model bound.
   */
  public abstract void setAddAbsenceVM(@Nullable AddAbsenceViewModel addAbsenceVM);

  /**
   * Returns whatever the subclass last stored, so callers must null-check, since nothing here
   * forces a view model to be set before the first read.
   */
  @Nullable
  public AddAbsenceViewModel getAddAbsenceVM() {
    return mAddAbsenceVM;
  }

  /**
   * Delegates to the four-argument form with the default binding component from DataBindingUtil.
   * Under LayoutInflater rules, a non-null root with attachToRoot true adds the new tree to root,
   * while false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityAddAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed as this class;
    // the explicit type argument spares the caller a cast.
    return ViewDataBinding.<ActivityAddAbsenceBinding>inflateInternal(inflater, R.layout.activity_add_absence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a tree with no parent, such as an activity's content view, again using the default
    // binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned root view has no parent and no layout
    // parameters taken from one, so the caller must attach it itself.
    return ViewDataBinding.<ActivityAddAbsenceBinding>inflateInternal(inflater, R.layout.activity_add_absence, null, false, component);
  }

  /**
   * Wraps views that were already inflated from R.layout.activity_add_absence rather than creating
   * new ones, using the default binding component.
   */
  public static ActivityAddAbsenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAbsenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns the general ViewDataBinding type, so this cast narrows it; it
    // succeeds only when the binding created for the layout id is an instance of this class.
    return (ActivityAddAbsenceBinding)bind(component, view, R.layout.activity_add_absence);
  }
}
