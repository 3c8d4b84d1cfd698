/*
 * Gives typed access to the twelve views of the calendar_header_list_item layout. These are two
 * date texts, a subtitle, a day summary and its container, an absences text, a status icon and a
 * close icon, a loading bar, a CardView and two LinearLayouts. The inflate overloads build the
 * tree from that layout, and the bind overloads wrap a view already inflated from it. Either way
 * ViewDataBinding returns the concrete subclass, which passes every view to the protected
 * constructor.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

public abstract class CalendarHeaderListItemBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it refers to the same view for the
   * binding's whole life.
   */
  @NonNull
  public final ImageView shiftPlanHeaderCloseIcon;

  @NonNull
  public final LinearLayout shiftPlanHeaderItemContainer;

  @NonNull
  public final TextView shiftPlanHeaderItemDaySummary;

  @NonNull
  public final RelativeLayout shiftPlanHeaderItemDaySummaryContainer;

  @NonNull
  public final ProgressBar shiftPlanHeaderItemLoading;

  /**
   * Declared as a CardView, so it reaches a layout element of that exact type.
   */
  @NonNull
  public final CardView shiftPlanHeaderItemSelectedContainer;

  @NonNull
  public final TextView shiftPlanHeaderItemSelectedTextDate;

  @NonNull
  public final ImageView shiftPlanHeaderItemStatusIcon;

  @NonNull
  public final TextView shiftPlanHeaderItemSubTitle;

  @NonNull
  public final TextView shiftPlanHeaderItemTextAbsencesCondition;

  @NonNull
  public final LinearLayout shiftPlanHeaderItemTextContainer;

  @NonNull
  public final TextView shiftPlanHeaderItemTextDate;

  /**
   * Parameters are in the fields' alphabetical order. Five share TextView, two LinearLayout and
   * two ImageView, so a swap within one type still compiles but wires the wrong view.
   */
  protected CalendarHeaderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView shiftPlanHeaderCloseIcon,
      LinearLayout shiftPlanHeaderItemContainer, TextView shiftPlanHeaderItemDaySummary,
      RelativeLayout shiftPlanHeaderItemDaySummaryContainer, ProgressBar shiftPlanHeaderItemLoading,
      CardView shiftPlanHeaderItemSelectedContainer, TextView shiftPlanHeaderItemSelectedTextDate,
      ImageView shiftPlanHeaderItemStatusIcon, TextView shiftPlanHeaderItemSubTitle,
      TextView shiftPlanHeaderItemTextAbsencesCondition, LinearLayout shiftPlanHeaderItemTextContainer,
      TextView shiftPlanHeaderItemTextDate) {
    // Hands the base class the root and field count before the twelve assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.shiftPlanHeaderCloseIcon = shiftPlanHeaderCloseIcon;
    this.shiftPlanHeaderItemContainer = shiftPlanHeaderItemContainer;
    this.shiftPlanHeaderItemDaySummary = shiftPlanHeaderItemDaySummary;
    this.shiftPlanHeaderItemDaySummaryContainer = shiftPlanHeaderItemDaySummaryContainer;
    this.shiftPlanHeaderItemLoading = shiftPlanHeaderItemLoading;
    this.shiftPlanHeaderItemSelectedContainer = shiftPlanHeaderItemSelectedContainer;
    this.shiftPlanHeaderItemSelectedTextDate = shiftPlanHeaderItemSelectedTextDate;
    this.shiftPlanHeaderItemStatusIcon = shiftPlanHeaderItemStatusIcon;
    this.shiftPlanHeaderItemSubTitle = shiftPlanHeaderItemSubTitle;
    this.shiftPlanHeaderItemTextAbsencesCondition = shiftPlanHeaderItemTextAbsencesCondition;
    this.shiftPlanHeaderItemTextContainer = shiftPlanHeaderItemTextContainer;
    this.shiftPlanHeaderItemTextDate = shiftPlanHeaderItemTextDate;
  }

  @NonNull
  public static CalendarHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A list item is usually inflated with attachToRoot false, since a RecyclerView attaches item
    // views itself; root then only supplies layout parameters.
    return ViewDataBinding.<CalendarHeaderListItemBinding>inflateInternal(inflater, R.layout.calendar_header_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given; this routes to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the item view has no parent layout parameters.
    return ViewDataBinding.<CalendarHeaderListItemBinding>inflateInternal(inflater, R.layout.calendar_header_list_item, null, false, component);
  }

  public static CalendarHeaderListItemBinding bind(@NonNull View view) {
    // Adds the default component before the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarHeaderListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view inflated from calendar_header_list_item and casts it to this
    // type.
    return (CalendarHeaderListItemBinding)bind(component, view, R.layout.calendar_header_list_item);
  }
}
