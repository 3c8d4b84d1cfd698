package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.Employee;

import rx.Observable;

public interface EmployeeDao {

    Observable<Employee> getEmployeeById(long employeeId, boolean autoUpdates);

    /**
     * Emits a blank Employee (id 0) when no row has this psid.
     */
    Observable<Employee> getEmployeeByPsid(long psid);

    /**
     * Never null: a blank Employee (id 0) means not found.
     */
    Employee findEmployeeByPsid(long psid);

    Long createEmployee(Employee employee);

    /**
     * Returns -1 when the employee clashes with a stored one.
     */
    Long createEmployeeAndIgnoreConflict(Employee employee);

    int updateEmployee(Employee employee);

    Observable<Long> createEmployeeFromCloud(Employee employee);

    boolean isPinExists(String pin);

    void deleteAll();
}
