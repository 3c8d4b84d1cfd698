package com.android.papershiftstempeluhr.util

import com.android.papershiftstempeluhr.db.model.WorkingArea

/**
 * The stored working area with the same psid as the given one, or null.
 */
fun WorkingAreasAndTagsHelper.getLocalWorkingArea(workingArea: WorkingArea): WorkingArea? =
        workingAreaDao.findWorkingAreaByPsid(workingArea.psid)
