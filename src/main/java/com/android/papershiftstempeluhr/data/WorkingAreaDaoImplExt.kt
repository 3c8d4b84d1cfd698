/*
 * Looks up one working area by psid, logs the query and the psid through SentryInitHelper under
 * the "Database" tag, and maps the first row found.
 */
package com.android.papershiftstempeluhr.data

import com.android.papershiftstempeluhr.db.model.WorkingArea
import com.android.papershiftstempeluhr.db.model.WorkingAreaMapper
import com.android.papershiftstempeluhr.util.SentryInitHelper
import com.squareup.sqlbrite.BriteDatabase

/**
 * The working area with this psid, or null when none is stored.
 */
fun findWorkingAreaByPsid(db: BriteDatabase, workingAreaPsid: Long): WorkingArea? {
    val sql = "SELECT * FROM working_area WHERE psid = ? LIMIT 1"
    SentryInitHelper.logMessage("$sql $workingAreaPsid", "Database")
    // The psid is bound as a string argument, use closes the cursor even if mapping throws, and an
    // empty result gives null.
    return db.query(sql, workingAreaPsid.toString()).use { cursor ->
        if (cursor.moveToFirst()) WorkingAreaMapper.MAPPER.call(cursor) else null
    }
}
