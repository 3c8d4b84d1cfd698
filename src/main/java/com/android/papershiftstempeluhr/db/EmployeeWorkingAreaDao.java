/*
 * Declares the storage operations for rows that link employees to working areas: adding a link,
 * listing links and working area psids, and deleting all links or a given set.
 */
package com.android.papershiftstempeluhr.db;

import com.android.papershiftstempeluhr.db.model.EmployeeWorkingArea;

import java.util.List;

public interface EmployeeWorkingAreaDao {

    void createOrIgnoreEmployeeWorkingArea(EmployeeWorkingArea employeeWorkingArea);

    List<Long> findWorkingAreaPsidsForEmployee(long employeePsId);

    List<EmployeeWorkingArea> findEmployeeWorkingAreas();

    void deleteAll();

    void deleteAllWithIds(List<EmployeeWorkingArea> employeeWorkingAreas);
}
