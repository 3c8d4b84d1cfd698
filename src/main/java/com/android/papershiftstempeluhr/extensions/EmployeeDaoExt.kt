package com.android.papershiftstempeluhr.extensions

import com.android.papershiftstempeluhr.db.EmployeeDao
import com.android.papershiftstempeluhr.db.model.Employee

/**
 * The stored employee with this psid, or null when there is none (findEmployeeByPsid gives a blank
 * one, id 0, instead).
 */
fun EmployeeDao.getLocalEmployeeByPsid(psid: Long): Employee? =
        findEmployeeByPsid(psid).takeIf { it.id != 0L }
