package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;

import java.util.List;

import rx.Observable;

public interface ShiftPlanEmployeeDao {

    /**
     * Returns the new row id, or -1 when the employee is already stored for this shift plan.
     */
    long createShiftPlanEmployee(ShiftPlanEmployee shiftPlanEmployee);

    /**
     * Updates the row with the object's id; returns the number of rows changed.
     */
    int updateShiftPlanEmployee(ShiftPlanEmployee shiftPlanEmployee);

    /**
     * By local ids. Never null: a blank ShiftPlanEmployee (id 0) means not found.
     */
    ShiftPlanEmployee findShiftPlanEmployee(long shiftPlanId, long employeeId);

    List<ShiftPlanEmployee> findShiftPlanEmployees();

    Observable<List<ShiftPlanEmployee>> getUnsyncedShiftPlanEmployees();

    void deleteShiftEmployeesIn(List<ShiftPlanEmployee> shiftPlanEmployees);

    List<Employee> getAppliedEmployees(long shiftPlanPsid);

    Observable<List<Employee>> getAssignedEmployees(long shiftPlanPsid);

    /**
     * Emits the employee's row for the shift plan, or a blank ShiftPlanEmployee (id 0) when there
     * is none.
     */
    Observable<ShiftPlanEmployee> getShiftPlanEmployee(long employeePsid, long shiftPlanPsid, ShiftPlanDao shiftPlanDao);
}
