package com.android.papershiftstempeluhr.util;

import android.app.Application;

import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.model.Employee;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the employees of the location that the server sends.
 */
public class EmployeesHelper {

    /**
     * Returned by the employee insert when an employee with that psid is already stored.
     */
    private static final long DATABASE_CONFLICT = -1;

    private final EmployeeDao employeeDao;

    public EmployeesHelper(Application application) {
        employeeDao = ((ClockApp) application).getAppComponent().employeeDao();
    }

    /**
     * New employees are inserted, known ones (by psid) take the server's data. The returned
     * employees carry their local ids. Runs on a background thread.
     */
    public List<Employee> saveEmployees(List<Employee> remoteEmployees) {
        List<Employee> savedEmployees = new ArrayList<>();

        for (Employee remoteEmployee : remoteEmployees) {
            long employeeId = employeeDao.createEmployeeAndIgnoreConflict(remoteEmployee);

            if (employeeId == DATABASE_CONFLICT) {
                Employee localEmployee = employeeDao.findEmployeeByPsid(remoteEmployee.getPsid());
                // A clash on another unique column (email, pin) leaves no row with this psid.
                if (localEmployee.getId() == 0) {
                    continue;
                }
                remoteEmployee.setId(localEmployee.getId());
                employeeDao.updateEmployee(remoteEmployee);
            } else {
                remoteEmployee.setId(employeeId);
            }

            savedEmployees.add(remoteEmployee);
        }

        return savedEmployees;
    }
}
