/*
 * Holds one link between an employee and a working area, with the local and remote id of each
 * side. It has plain getters and setters, and the table and column names used to store it. equals
 * and hashCode use the same four ids, so sets and maps treat each pairing as one entry, whatever
 * its row id.
 */
package com.android.papershiftstempeluhr.db.model;

import java.util.Objects;

/**
 * Link row between an employee and a working area, holding the local and remote id of each side.
 */
public class EmployeeWorkingArea {

    private long id;
    private long employeeId;
    private long employeePsId;
    private long workingAreaId;
    private long workingAreaPsId;

    public EmployeeWorkingArea() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public long getEmployeePsId() {
        return employeePsId;
    }

    public void setEmployeePsId(long employeePsId) {
        this.employeePsId = employeePsId;
    }

    public long getWorkingAreaId() {
        return workingAreaId;
    }

    public void setWorkingAreaId(long workingAreaId) {
        this.workingAreaId = workingAreaId;
    }

    public long getWorkingAreaPsId() {
        return workingAreaPsId;
    }

    public void setWorkingAreaPsId(long workingAreaPsId) {
        this.workingAreaPsId = workingAreaPsId;
    }

    @Override
    public String toString() {
        return "EmployeeWorkingArea[" +
                "id: " + id +
                ", employeeId: " + employeeId +
                ", employeePsId: " + employeePsId +
                ", workingAreaId: " + workingAreaId +
                ", workingAreaPsId: " + workingAreaPsId +
                "]";
    }

    /**
     * Identity is the employee and working area pairing, by both local and remote ids. The row id
     * is ignored, so a link built from server data (id 0) equals the stored row.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // getClass, not instanceof, so an object of a subclass never equals a plain
        // EmployeeWorkingArea.
        if (obj == null || getClass() != obj.getClass())
            return false;

        EmployeeWorkingArea employeeWorkingArea = (EmployeeWorkingArea) obj;
        // All four ids must match. A link with the right remote ids but local ids still 0 does not
        // equal the stored row.
        return employeeId == employeeWorkingArea.employeeId
                && employeePsId == employeeWorkingArea.employeePsId
                && workingAreaId == employeeWorkingArea.workingAreaId
                && workingAreaPsId == employeeWorkingArea.workingAreaPsId;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal links share a hash. Changing
        // one method without the other breaks HashSet and HashMap lookups.
        return Objects.hash(employeeId, employeePsId, workingAreaId, workingAreaPsId);
    }

    /**
     * Names of the link table and its columns, one per stored field.
     */
    public static final String TABLE_NAME = "employee_working_area";
    public static final String COL_ID = "id";
    public static final String COL_EMPLOYEE_ID = "employee_id";
    public static final String COL_EMPLOYEE_PSID = "employee_psid";
    public static final String COL_WORKING_AREA_ID = "working_area_id";
    public static final String COL_WORKING_AREA_PSID = "working_area_psid";
}
