package com.android.papershiftstempeluhr.model

import com.android.papershiftstempeluhr.api.model.User

/**
 * The names of a shift's employees as the shift card lists them: "Ann, Bob, Carl". No users give
 * an empty text.
 */
fun getShiftPlanEmployeesNames(users: List<User>?): String =
    users.orEmpty().joinToString(separator = ", ") { it.userName.orEmpty() }
