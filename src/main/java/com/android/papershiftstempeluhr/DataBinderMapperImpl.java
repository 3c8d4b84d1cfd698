/*
 * Turns root views inflated from this module's 24 layouts into their generated binding classes.
 * getDataBinder maps a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from
 * 1 to 24, checks the root view's tag against the single tag expected for that layout, and then
 * constructs the matching binding. A layout id not in the table yields null. getLayoutId goes the
 * other way, from tag to resource id, convertBrIdToString maps BR numbers to names, and
 * collectDependencies supplies the mappers of two other modules. Every table is filled in a static
 * initializer when its class loads and is only read afterwards.
 */
package com.android.papershiftstempeluhr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.databinding.AbsenceItemBindingImpl;
import com.android.papershiftstempeluhr.databinding.ActivityAbsenceDaySummaryBindingImpl;
import com.android.papershiftstempeluhr.databinding.ActivityAbsenceDetailBindingImpl;
import com.android.papershiftstempeluhr.databinding.ActivityAddAbsenceBindingImpl;
import com.android.papershiftstempeluhr.databinding.ActivityCalendarBindingImpl;
import com.android.papershiftstempeluhr.databinding.ActivityEditAbsenceBindingImpl;
import com.android.papershiftstempeluhr.databinding.ActivityShiftPlanDetailBindingImpl;
import com.android.papershiftstempeluhr.databinding.ActivitySplashScreenBindingImpl;
import com.android.papershiftstempeluhr.databinding.CalendarBottomBarBindingImpl;
import com.android.papershiftstempeluhr.databinding.CalendarFragmentBindingImpl;
import com.android.papershiftstempeluhr.databinding.CalendarHeaderListItemBindingImpl;
import com.android.papershiftstempeluhr.databinding.ChatSupportActivityLayoutBindingImpl;
import com.android.papershiftstempeluhr.databinding.DialogChangeUrlBindingImpl;
import com.android.papershiftstempeluhr.databinding.ItemAbsenceNoteBindingImpl;
import com.android.papershiftstempeluhr.databinding.ItemAttachmentBindingImpl;
import com.android.papershiftstempeluhr.databinding.LocationSelectionDialogFragmentBindingImpl;
import com.android.papershiftstempeluhr.databinding.LoginActivityBindingImpl;
import com.android.papershiftstempeluhr.databinding.SettingsSupportActivityBindingImpl;
import com.android.papershiftstempeluhr.databinding.ShiftDetailsEmployeeItemBindingImpl;
import com.android.papershiftstempeluhr.databinding.ShiftPlanDetailFragmentBindingImpl;
import com.android.papershiftstempeluhr.databinding.ShiftPlanListItemBindingImpl;
import com.android.papershiftstempeluhr.databinding.ShiftPlanNoteItemBindingImpl;
import com.android.papershiftstempeluhr.databinding.ShiftsFilterBottomSheetBindingImpl;
import com.android.papershiftstempeluhr.databinding.WalkthroughActivityLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables, so any number of instances behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. A
     * result of 0 therefore means "not a layout of this module".
     */
    private static final int LAYOUT_ABSENCEITEM = 1;
    private static final int LAYOUT_ACTIVITYABSENCEDAYSUMMARY = 2;
    private static final int LAYOUT_ACTIVITYABSENCEDETAIL = 3;
    private static final int LAYOUT_ACTIVITYADDABSENCE = 4;
    private static final int LAYOUT_ACTIVITYCALENDAR = 5;
    private static final int LAYOUT_ACTIVITYEDITABSENCE = 6;
    private static final int LAYOUT_ACTIVITYSHIFTPLANDETAIL = 7;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 8;
    private static final int LAYOUT_CALENDARBOTTOMBAR = 9;
    private static final int LAYOUT_CALENDARFRAGMENT = 10;
    private static final int LAYOUT_CALENDARHEADERLISTITEM = 11;
    private static final int LAYOUT_CHATSUPPORTACTIVITYLAYOUT = 12;
    private static final int LAYOUT_DIALOGCHANGEURL = 13;
    private static final int LAYOUT_ITEMABSENCENOTE = 14;
    private static final int LAYOUT_ITEMATTACHMENT = 15;
    private static final int LAYOUT_LOCATIONSELECTIONDIALOGFRAGMENT = 16;
    private static final int LAYOUT_LOGINACTIVITY = 17;
    private static final int LAYOUT_SETTINGSSUPPORTACTIVITY = 18;
    private static final int LAYOUT_SHIFTDETAILSEMPLOYEEITEM = 19;
    private static final int LAYOUT_SHIFTPLANDETAILFRAGMENT = 20;
    private static final int LAYOUT_SHIFTPLANLISTITEM = 21;
    private static final int LAYOUT_SHIFTPLANNOTEITEM = 22;
    private static final int LAYOUT_SHIFTSFILTERBOTTOMSHEET = 23;
    /**
     * 24 is the last local number, and the capacities of 24 used for the tables in this class
     * match this count.
     */
    private static final int LAYOUT_WALKTHROUGHACTIVITYLAYOUT = 24;
    /**
     * Maps R.layout resource ids to the local numbers above. It is sized for all 24 entries, so
     * filling it needs no growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Each of the 24 layouts gets a distinct local number, and the switch in getDataBinder has
        // one case per number. A new layout needs a constant, a put here, a case there and a tag
        // entry in InnerLayoutIdLookup, or it is treated as foreign or rejected.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.absence_item, LAYOUT_ABSENCEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_absence_day_summary, LAYOUT_ACTIVITYABSENCEDAYSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_absence_detail, LAYOUT_ACTIVITYABSENCEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_absence, LAYOUT_ACTIVITYADDABSENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_absence, LAYOUT_ACTIVITYEDITABSENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shift_plan_detail, LAYOUT_ACTIVITYSHIFTPLANDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_bottom_bar, LAYOUT_CALENDARBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fragment, LAYOUT_CALENDARFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_list_item, LAYOUT_CALENDARHEADERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_support_activity_layout, LAYOUT_CHATSUPPORTACTIVITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_url, LAYOUT_DIALOGCHANGEURL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_absence_note, LAYOUT_ITEMABSENCENOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_selection_dialog_fragment, LAYOUT_LOCATIONSELECTIONDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_support_activity, LAYOUT_SETTINGSSUPPORTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_details_employee_item, LAYOUT_SHIFTDETAILSEMPLOYEEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_plan_detail_fragment, LAYOUT_SHIFTPLANDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_plan_list_item, LAYOUT_SHIFTPLANLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shift_plan_note_item, LAYOUT_SHIFTPLANNOTEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shifts_filter_bottom_sheet, LAYOUT_SHIFTSFILTERBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.walkthrough_activity_layout, LAYOUT_WALKTHROUGHACTIVITYLAYOUT);
    }

    /**
     * Builds the binding for a single root view. Example: R.layout.dialog_change_url looks up to
     * 13, the view's tag must equal "layout/dialog_change_url_0", and a DialogChangeUrlBindingImpl
     * is returned. An id missing from the table looks up to 0 and returns null without reading the
     * view at all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the check below treats that as "not
        // ours".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts this module owns, so a foreign view without a tag
            // never throws here.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag string. Any other value, such as the tag of a
            // different layout, throws IllegalArgumentException naming the layout and the received
            // tag, instead of falling through to null.
            switch (localizedLayoutId) {
                case LAYOUT_ABSENCEITEM: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the comparison instead of throwing ClassCastException.
                    if ("layout/absence_item_0".equals(tag)) {
                        return new AbsenceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for absence_item is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYABSENCEDAYSUMMARY: {
                    if ("layout/activity_absence_day_summary_0".equals(tag)) {
                        return new ActivityAbsenceDaySummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_absence_day_summary is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYABSENCEDETAIL: {
                    if ("layout/activity_absence_detail_0".equals(tag)) {
                        return new ActivityAbsenceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_absence_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYADDABSENCE: {
                    if ("layout/activity_add_absence_0".equals(tag)) {
                        return new ActivityAddAbsenceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_absence is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCALENDAR: {
                    if ("layout/activity_calendar_0".equals(tag)) {
                        return new ActivityCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEDITABSENCE: {
                    if ("layout/activity_edit_absence_0".equals(tag)) {
                        return new ActivityEditAbsenceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_absence is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSHIFTPLANDETAIL: {
                    if ("layout/activity_shift_plan_detail_0".equals(tag)) {
                        return new ActivityShiftPlanDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shift_plan_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if ("layout/activity_splash_screen_0".equals(tag)) {
                        return new ActivitySplashScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case LAYOUT_CALENDARBOTTOMBAR: {
                    if ("layout/calendar_bottom_bar_0".equals(tag)) {
                        return new CalendarBottomBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_bottom_bar is invalid. Received: " + tag);
                }
                case LAYOUT_CALENDARFRAGMENT: {
                    if ("layout/calendar_fragment_0".equals(tag)) {
                        return new CalendarFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_CALENDARHEADERLISTITEM: {
                    if ("layout/calendar_header_list_item_0".equals(tag)) {
                        return new CalendarHeaderListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_header_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_CHATSUPPORTACTIVITYLAYOUT: {
                    if ("layout/chat_support_activity_layout_0".equals(tag)) {
                        return new ChatSupportActivityLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_support_activity_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCHANGEURL: {
                    if ("layout/dialog_change_url_0".equals(tag)) {
                        return new DialogChangeUrlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_change_url is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMABSENCENOTE: {
                    if ("layout/item_absence_note_0".equals(tag)) {
                        return new ItemAbsenceNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_absence_note is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMATTACHMENT: {
                    if ("layout/item_attachment_0".equals(tag)) {
                        return new ItemAttachmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
                }
                case LAYOUT_LOCATIONSELECTIONDIALOGFRAGMENT: {
                    if ("layout/location_selection_dialog_fragment_0".equals(tag)) {
                        return new LocationSelectionDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for location_selection_dialog_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_LOGINACTIVITY: {
                    if ("layout/login_activity_0".equals(tag)) {
                        return new LoginActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                }
                case LAYOUT_SETTINGSSUPPORTACTIVITY: {
                    if ("layout/settings_support_activity_0".equals(tag)) {
                        return new SettingsSupportActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_support_activity is invalid. Received: " + tag);
                }
                case LAYOUT_SHIFTDETAILSEMPLOYEEITEM: {
                    if ("layout/shift_details_employee_item_0".equals(tag)) {
                        return new ShiftDetailsEmployeeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shift_details_employee_item is invalid. Received: " + tag);
                }
                case LAYOUT_SHIFTPLANDETAILFRAGMENT: {
                    if ("layout/shift_plan_detail_fragment_0".equals(tag)) {
                        return new ShiftPlanDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shift_plan_detail_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SHIFTPLANLISTITEM: {
                    if ("layout/shift_plan_list_item_0".equals(tag)) {
                        return new ShiftPlanListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shift_plan_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_SHIFTPLANNOTEITEM: {
                    if ("layout/shift_plan_note_item_0".equals(tag)) {
                        return new ShiftPlanNoteItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shift_plan_note_item is invalid. Received: " + tag);
                }
                case LAYOUT_SHIFTSFILTERBOTTOMSHEET: {
                    if ("layout/shifts_filter_bottom_sheet_0".equals(tag)) {
                        return new ShiftsFilterBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shifts_filter_bottom_sheet is invalid. Received: " + tag);
                }
                // Last case: every local number from 1 to 24 has a case, and each case either
                // returns or throws, so no owned layout leaves the switch.
                case LAYOUT_WALKTHROUGHACTIVITYLAYOUT: {
                    if ("layout/walkthrough_activity_layout_0".equals(tag)) {
                        return new WalkthroughActivityLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for walkthrough_activity_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, for example a
        // layout of another module.
        return null;
    }

    /**
     * Handles a layout inflated as several root views. A null or empty array returns null. For an
     * owned layout it only requires that the first view carries a tag, throwing if it does not. No
     * case builds a binding from several roots, so an owned layout also ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking the length first keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag check: "layout/login_activity_0" gives R.layout.login_activity. A null
     * tag and an unknown tag both return 0, the same no-match value INTERNAL_LAYOUT_ID_LOOKUP
     * gives.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null test below, so a missing key cannot cause a
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a BR id; for example, 21 gives "url". Ids outside 0 to 23
     * return null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Names the mappers of the androidx base adapters library and the shared uicomponents package,
     * whose layouts and ids this mapper does not cover. A new instance of each is created on every
     * call, and the list capacity of 2 fits exactly these entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.papershift.shared.uicomponents.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holding the table in a nested class defers building it until convertBrIdToString first
     * touches sKeys. Keys and names must match the BR constants one to one; for example, BR.note
     * is 16 and entry 16 is "note".
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(24);

        static {
            // Key 0 is _all, matching BR._all, so the names of the real properties start at key 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "absence");
            sKeys.put(2, "absenceDetailVM");
            sKeys.put(3, "addAbsenceVM");
            sKeys.put(4, "allDay");
            sKeys.put(5, "customHoursEditable");
            sKeys.put(6, "dialogVm");
            sKeys.put(7, "editAbsenceVM");
            sKeys.put(8, "endDate");
            sKeys.put(9, "endTime");
            sKeys.put(10, "fileName");
            sKeys.put(11, "forceCustomHoursEnabled");
            sKeys.put(12, "forceManuallyAddedValues");
            sKeys.put(13, "hoursCorrected");
            sKeys.put(14, "loadingContextInfo");
            sKeys.put(15, "noNotesAvailable");
            sKeys.put(16, "note");
            sKeys.put(17, "papershiftUrl");
            sKeys.put(18, "splashScreenActivityVM");
            sKeys.put(19, "startDate");
            sKeys.put(20, "startTime");
            sKeys.put(21, "url");
            sKeys.put(22, "vacationDays");
            // 23 is the last BR id, so the capacity of 24 covers keys 0 to 23.
            sKeys.put(23, "versionNumber");
        }
    }

    /**
     * Tag-to-resource table for getLayoutId, built only when that method first reads it, like
     * InnerBrLookup. Each key is the same string that getDataBinder compares against, so both must
     * be edited together. Otherwise a tag accepted by one side would be unknown to the other.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            // Each key is "layout/" plus the layout file name plus the suffix _0, and that single
            // suffix is listed for every layout.
            sKeys.put("layout/absence_item_0", R.layout.absence_item);
            sKeys.put("layout/activity_absence_day_summary_0", R.layout.activity_absence_day_summary);
            sKeys.put("layout/activity_absence_detail_0", R.layout.activity_absence_detail);
            sKeys.put("layout/activity_add_absence_0", R.layout.activity_add_absence);
            sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
            sKeys.put("layout/activity_edit_absence_0", R.layout.activity_edit_absence);
            sKeys.put("layout/activity_shift_plan_detail_0", R.layout.activity_shift_plan_detail);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/calendar_bottom_bar_0", R.layout.calendar_bottom_bar);
            sKeys.put("layout/calendar_fragment_0", R.layout.calendar_fragment);
            sKeys.put("layout/calendar_header_list_item_0", R.layout.calendar_header_list_item);
            sKeys.put("layout/chat_support_activity_layout_0", R.layout.chat_support_activity_layout);
            sKeys.put("layout/dialog_change_url_0", R.layout.dialog_change_url);
            sKeys.put("layout/item_absence_note_0", R.layout.item_absence_note);
            sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
            sKeys.put("layout/location_selection_dialog_fragment_0", R.layout.location_selection_dialog_fragment);
            sKeys.put("layout/login_activity_0", R.layout.login_activity);
            sKeys.put("layout/settings_support_activity_0", R.layout.settings_support_activity);
            sKeys.put("layout/shift_details_employee_item_0", R.layout.shift_details_employee_item);
            sKeys.put("layout/shift_plan_detail_fragment_0", R.layout.shift_plan_detail_fragment);
            sKeys.put("layout/shift_plan_list_item_0", R.layout.shift_plan_list_item);
            sKeys.put("layout/shift_plan_note_item_0", R.layout.shift_plan_note_item);
            sKeys.put("layout/shifts_filter_bottom_sheet_0", R.layout.shifts_filter_bottom_sheet);
            // The last of 24 entries, one for each layout registered in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/walkthrough_activity_layout_0", R.layout.walkthrough_activity_layout);
        }
    }
}
