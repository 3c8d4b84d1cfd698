/*
 * Holds fixed EventInfo values that name UI actions for analytics logging, grouped into nested
 * objects per module and, under Calendar and Absences, per screen. Each module and screen value
 * comes from calling classSimpleName() on the enclosing object itself. Callers pick a value such
 * as AnalyticsEvent.Calendar.Menu.refresh and pass it on; nothing here logs by itself.
 */
package com.android.papershiftstempeluhr.util

import com.papershift.shared.utility.utils.EventInfo
import com.papershift.shared.utility.utils.classSimpleName

/**
 * Defines the event info constants that are logged based on the user's gestures.
 */
object AnalyticsEvent {

    object Calendar {

        /**
         * This is public, unlike the private module in DaySummary and ShiftDetails, because every
         * nested screen object reads it as the first EventInfo argument.
         */
        val module = Calendar.classSimpleName()

        object Menu {

            // Object properties initialize in declaration order, so screen must stay above the
            // EventInfo fields that read it in every screen object.
            private val screen = Menu.classSimpleName()

            // The third argument separates actions within one screen; the same string can recur on
            // other screens because module and screen differ.
            val refresh = EventInfo(module, screen, "refreshBtn")
            val support = EventInfo(module, screen, "supportBtn")
            val logout = EventInfo(module, screen, "logoutBtn")
            val filterOptions = EventInfo(module, screen, "filterOptionIcon")
            val switchLocation = EventInfo(module, screen, "switchLocationBtn")
        }

        object FilterOptions {

            private val screen = FilterOptions.classSimpleName()

            val displayShifts = EventInfo(module, screen, "displayShifts")
            val displayAbsences = EventInfo(module, screen, "displayAbsences")
            val collapseAbsences = EventInfo(module, screen, "collapseAbsences")
            val hideEmptyDates = EventInfo(module, screen, "hideEmptyDates")
            val jumpToDate = EventInfo(module, screen, "jumpToDateIcon")
            val dateSelected = EventInfo(module, screen, "dateSelected")
            val showAllShifts = EventInfo(module, screen, "showAllShifts")
        }

        object PlanType {

            private val screen = PlanType.classSimpleName()

            val switchEvent = EventInfo(module, screen, "planTypeChange")
        }

        object ShiftPlan {

            private val screen = ShiftPlan.classSimpleName()

            val cancelShift = EventInfo(module, screen, "cancelShiftBtn")
            val applyShift = EventInfo(module, screen, "applyShiftBtn")
        }

        object Refresh {

            private val screen = Refresh.classSimpleName()

            /**
             * This event is built with only module and screen and no action string, unlike the
             * other Calendar events.
             */
            val refreshEvent = EventInfo(module, screen)
        }

        object DateHeaderItemList {

            private val screen = DateHeaderItemList.classSimpleName()

            val longClick = EventInfo(module, screen, "longClick")
            val click = EventInfo(module, screen, "click")
        }
    }

    object DaySummary {

        private val module = DaySummary.classSimpleName()

        /**
         * DaySummary has no screen level: its events pass the module and the action string only,
         * the two-argument form also used by ShiftDetails.
         */
        val daySummaryEvent = EventInfo(module, "daySummaryClick")
        val editAbsence = EventInfo(module, "editAbsence")
        val back = EventInfo(module, "backBtn")
        /**
         * Shares the action string floatingBtn with Absences.Add.addEvent; only the module value
         * keeps the two apart.
         */
        val addAbsence = EventInfo(module, "floatingBtn")
    }

    object Absences {

        /**
         * Public so the nested Add, Edit, Note and Details objects can pass it; Kotlin objects
         * initialize on first access, so reading any of their events also initializes Absences.
         */
        val module = Absences.classSimpleName()

        object Add {
            private val screen = Add.classSimpleName()

            val addEvent = EventInfo(module, screen, "floatingBtn")
            val cancel = EventInfo(module, screen, "cancelBtn")
            val allDaySwitch = EventInfo(module, screen, "allDaySwitch")
            val forceManuallyAddedValuesSwitch = EventInfo(module, screen, "forceManuallyAddedValues")
            val startDate = EventInfo(module, screen, "startDateClick")
            val endDate = EventInfo(module, screen, "endDateClick")
            val startTime = EventInfo(module, screen, "startTimeClick")
            val endTime = EventInfo(module, screen, "endTimeClick")
            val back = EventInfo(module, screen, "backBtnClick")
            val save = EventInfo(module, screen, "addBtn")
        }

        object Edit {
            private val screen = Edit.classSimpleName()

            val startDate = EventInfo(module, screen, "startDateClick")
            val endDate = EventInfo(module, screen, "endDateClick")
            val startTime = EventInfo(module, screen, "startTimeClick")
            val endTime = EventInfo(module, screen, "endTimeClick")
            /**
             * The action string here is back, while Add uses backBtnClick and Details uses
             * backBtn, so the back gesture logs under a different name on each screen.
             */
            val back = EventInfo(module, screen, "back")
            val attachFile = EventInfo(module, screen, "attachFileIcon")
            val save = EventInfo(module, screen, "saveBtn")
            val delete = EventInfo(module, screen, "deleteBtn")
        }

        object Note {
            private val screen = Note.classSimpleName()

            val addNote = EventInfo(module, screen, "createNote")
        }

        object Details {
            private val screen = Details.classSimpleName()

            val attachFile = EventInfo(module, screen, "attachFileIcon")
            val back = EventInfo(module, screen, "backBtn")
        }
    }

    object ShiftDetails {

        private val module = ShiftDetails.classSimpleName()

        val apply = EventInfo(module, "applyBtn")
        val assign = EventInfo(module, "assignBtn")
        val cancelApply = EventInfo(module, "cancelApplyBtn")
        val cancelAssign = EventInfo(module, "cancelAssignBtn")
        val back = EventInfo(module, "backBtn")
    }
}
