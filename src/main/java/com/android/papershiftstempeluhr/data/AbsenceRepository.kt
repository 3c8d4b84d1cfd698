package com.android.papershiftstempeluhr.data

import com.android.papershiftstempeluhr.api.model.PublicHoliday
import com.android.papershiftstempeluhr.db.EmployeeDao
import com.android.papershiftstempeluhr.db.model.Employee
import com.android.papershiftstempeluhr.model.Absence
import com.android.papershiftstempeluhr.model.AbsenceType
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime

/**
 * The absences, absence types and public holidays the calendar and the absence screens show, as
 * last loaded from the server. Kept in memory for the life of the app process; there is no
 * absence table. Written from the executor and read from the main thread.
 */
object AbsenceRepository {

    private val absences = ConcurrentHashMap<Long, Absence>()

    private val employees = ConcurrentHashMap<Long, Employee>()

    private var publicHolidays: List<PublicHoliday> = emptyList()

    var absenceTypes: MutableList<AbsenceType> = ArrayList()
        private set

    /** The stored absences by psid. */
    fun getAbsences(): Map<Long, Absence> = absences

    fun getAbsenceByPsid(psid: Long): Absence? = absences[psid]

    @Synchronized
    fun getPublicHolidays(): List<PublicHoliday> = publicHolidays

    @Synchronized
    fun setPublicHolidays(publicHolidays: List<PublicHoliday>) {
        this.publicHolidays = publicHolidays
    }

    /**
     * Replaces the types and remembers the location's employees, whose roles decide which types
     * each may take. Stored absences get their type again.
     */
    @Synchronized
    fun saveAbsenceTypes(remoteAbsenceTypes: MutableList<AbsenceType>, localEmployees: List<Employee>) {
        absenceTypes = ArrayList(remoteAbsenceTypes)
        localEmployees.forEach { employees[it.psid] = it }
        absences.values.forEach { it.absenceType = findAbsenceType(it.absenceTypePsid) }
    }

    /**
     * The active types of the location that the employee's role may take, limited to the listed
     * employees where a type lists any. selected is included even when it would not be.
     */
    @Synchronized
    fun getAbsenceTypesForEmployee(employeePsid: Long, locationPsid: Long, selected: AbsenceType?): MutableList<AbsenceType> {
        val employee = employees[employeePsid]
        val types = absenceTypes.filter { type ->
            (type.locationPsid == 0L || type.locationPsid == locationPsid) &&
                    (type.status == null || type.status == "active") &&
                    (type.employeeIds.isNullOrEmpty() || type.employeeIds.contains(employeePsid)) &&
                    isApplicableForRole(type, employee)
        }.toMutableList()

        if (selected != null && !types.contains(selected)) {
            types.add(0, selected)
        }
        return types
    }

    fun hasAbsenceTypes(employeePsid: Long, locationPsid: Long): Boolean =
        getAbsenceTypesForEmployee(employeePsid, locationPsid, null).isNotEmpty()

    /**
     * Takes the server's absences for the range: stored ones in the range that the server no
     * longer lists are dropped, the others are added or replaced. A null list changes nothing.
     */
    @Synchronized
    fun saveAbsences(remoteAbsences: List<Absence>?, employeeDao: EmployeeDao, startDate: DateTime, endDate: DateTime) {
        if (remoteAbsences == null) return

        val remotePsids = remoteAbsences.map { it.psid }.toSet()
        getAbsencesWithinInterval(startDate, endDate)
            .filter { it.psid !in remotePsids }
            .forEach { absences.remove(it.psid) }

        remoteAbsences.forEach { addOrUpdateAbsence(it, employeeDao) }
    }

    /**
     * Stores the absence with its type and the employees who wrote its notes.
     */
    @Synchronized
    fun addOrUpdateAbsence(absence: Absence, employeeDao: EmployeeDao) {
        absence.absenceType = findAbsenceType(absence.absenceTypePsid)
        absence.absenceNotes?.forEach { note ->
            if (note.createdBy == null) note.createdBy = findEmployee(note.createdByPsid, employeeDao)
            if (note.changedBy == null) note.changedBy = findEmployee(note.changedByPsid, employeeDao)
        }
        absences[absence.psid] = absence
    }

    fun deleteAbsence(absence: Absence) {
        absences.remove(absence.psid)
    }

    /**
     * The absences that overlap the range, ordered by start.
     */
    fun getAbsencesWithinInterval(startDate: DateTime, endDate: DateTime): List<Absence> =
        absences.values
            .filter { it.startDate <= endDate.millis && it.endDate >= startDate.millis }
            .sortedBy { it.startDate }

    /**
     * The absences that overlap the range, only the employee's own unless others may be seen.
     */
    fun getDaySummaryAbsences(startDate: DateTime, endDate: DateTime, employeePsid: Long, seeOthers: Boolean): List<Absence> =
        getAbsencesWithinInterval(startDate, endDate).filter { seeOthers || it.employeePsid == employeePsid }

    /** Forgets everything, as at logout. */
    @Synchronized
    fun clear() {
        absences.clear()
        employees.clear()
        absenceTypes = ArrayList()
        publicHolidays = emptyList()
    }

    /**
     * A known employee by psid, for notes read straight from the server; null for 0 or unknown.
     */
    fun getEmployee(psid: Long): Employee? = if (psid == 0L) null else employees[psid]

    private fun findAbsenceType(psid: Long): AbsenceType? = absenceTypes.firstOrNull { it.psid == psid }

    private fun findEmployee(psid: Long, employeeDao: EmployeeDao): Employee? =
        getEmployee(psid) ?: if (psid == 0L) null else employeeDao.findEmployeeByPsid(psid).takeIf { it.id != 0L }

    /**
     * Owners need the owners' flag, other admins the admins' flag, everyone else the employees'.
     * An employee not loaded yet counts as an employee.
     */
    private fun isApplicableForRole(type: AbsenceType, employee: Employee?): Boolean = when {
        employee == null -> type.isApplicableForEmployees
        employee.isAccountAdmin == 1 -> type.isApplicableForOwners
        employee.isWorkingAreaAdmin == 1 || employee.isWorkspaceAdmin == 1 -> type.isApplicableForAdmins
        else -> type.isApplicableForEmployees
    }
}
