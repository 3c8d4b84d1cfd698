/*
 * Writes remotely fetched absence types, public holidays and absences into AbsenceRepository and
 * hands back copies of what was stored. Only saveAbsences reports through the
 * CalendarViewModelCallback given at construction; the other two methods just return lists to the
 * caller.
 */
package com.android.papershiftstempeluhr.util

import com.android.papershiftstempeluhr.api.model.PublicHoliday
import com.android.papershiftstempeluhr.data.AbsenceRepository
import com.android.papershiftstempeluhr.db.EmployeeDao
import com.android.papershiftstempeluhr.db.model.Employee
import com.android.papershiftstempeluhr.model.AbsenceType
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarRequest
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModelCallback

/**
 * Helper class that handles processing related to absences.
 *
 *
 * Handles synchronizing the locally stored absence types with remote data.
 *
 */
class AbsencesHelper(private val callback: CalendarViewModelCallback) {

    fun saveAbsenceTypes(
        remoteAbsenceTypes: MutableList<AbsenceType>,
        localEmployees: List<Employee>
    ): MutableList<AbsenceType> {
        AbsenceRepository.saveAbsenceTypes(remoteAbsenceTypes, localEmployees)
        // Returns a copy of the repository's whole absence-type list after the save, not the
        // remote input, so the caller cannot change the repository's list through it.
        return ArrayList(AbsenceRepository.absenceTypes)
    }

    fun savePublicHolidays(remotePublicHolidays: List<PublicHoliday>): MutableList<PublicHoliday> {
        AbsenceRepository.setPublicHolidays(ArrayList(remotePublicHolidays))
        // A second copy of the input is returned, so the list handed to the repository and the
        // returned list never share storage.
        return ArrayList(remotePublicHolidays)
    }

    fun saveAbsences(request: CalendarRequest, employeeDao: EmployeeDao) {
        AbsenceRepository.saveAbsences(
            request.getAbsences(),
            employeeDao,
            request.getStartDate(),
            request.getEndDate()
        )

        // Re-load all absences for the requested time interval.
        val updatedAbsences = AbsenceRepository.getAbsencesWithinInterval(request.startDate, request.endDate)
        // The request's absences are replaced by the repository's view of the interval, not the
        // raw remote list that was saved.
        request.absences = ArrayList(updatedAbsences)

        // The flag is set before the callback so the receiver sees the request already marked as
        // synced.
        request.absencesSynced = true
        callback.onDataInserted(request)
    }

}
