/*
 * Syncs working areas, their employee assignments and location tags from the network service into
 * local DAOs. The singleton must receive its service and DAOs through setData before any sync
 * call, because the lateinit fields throw until they are set. saveWorkingAreas deletes stale
 * areas, creates or updates the rest, and hands the collected employee links to
 * saveEmployeeWorkingAreas. getLocationTagsAndSaveItLocally chains a network fetch into two tag
 * reads, keeping the fetched tags in cloudTags between stages.
 */
package com.android.papershiftstempeluhr.util

import com.android.papershiftstempeluhr.api.PapershiftNetworkService
import com.android.papershiftstempeluhr.db.EmployeeDao
import com.android.papershiftstempeluhr.db.EmployeeWorkingAreaDao
import com.android.papershiftstempeluhr.db.TagDao
import com.android.papershiftstempeluhr.db.WorkingAreaDao
import com.android.papershiftstempeluhr.db.model.EmployeeWorkingArea
import com.android.papershiftstempeluhr.db.model.Tag
import com.android.papershiftstempeluhr.db.model.WorkingArea
import com.android.papershiftstempeluhr.extensions.getLocalEmployeeByPsid

import rx.Observable

class WorkingAreasAndTagsHelper private constructor() {

    lateinit var papershiftNetworkService: PapershiftNetworkService
    lateinit var workingAreaDao: WorkingAreaDao
    lateinit var employeeWorkingAreaDao: EmployeeWorkingAreaDao
    lateinit var tagDao: TagDao
    /**
     * Set by the first flatMap stage of getLocationTagsAndSaveItLocally and read by the second;
     * each call overwrites it.
     */
    lateinit var cloudTags: List<Tag>

    companion object {
        // Value the create methods return when a row could not be inserted; both sync paths then
        // look up the existing row instead.
        private const val DATABASE_CONFLICT = -1L
        private var workingAreasAndTagsHelperInstance: WorkingAreasAndTagsHelper? = null

        @JvmStatic
        val instance: WorkingAreasAndTagsHelper?
            get() {
                // Built on first access and reused afterwards, so the getter never actually
                // returns null despite its nullable type.
                if (workingAreasAndTagsHelperInstance == null) {
                    workingAreasAndTagsHelperInstance = WorkingAreasAndTagsHelper()
                }
                return workingAreasAndTagsHelperInstance
            }
    }

    /**
     * Must run before any sync method, since those methods read these lateinit fields.
     */
    fun setData(papershiftNetworkService: PapershiftNetworkService,
                workingAreaDao: WorkingAreaDao,
                tagDao: TagDao,
                employeeWorkingAreaDao: EmployeeWorkingAreaDao) {
        this.papershiftNetworkService = papershiftNetworkService
        this.workingAreaDao = workingAreaDao
        this.tagDao = tagDao
        this.employeeWorkingAreaDao = employeeWorkingAreaDao
    }

    /**
     * This method compares the working areas received from the cloud to the local ones.
     * Saves all the working areas locally.
     * Checks if there are any working areas present locally which are no longer in the cloud,
     * if so will delete them locally aswell.
     *
     * @param remoteWorkingAreas: working area received from the cloud
     * @return local working areas
     */
    fun saveWorkingAreas(
            remoteWorkingAreas: List<WorkingArea>?, employeeDao: EmployeeDao): List<WorkingArea> {
        val localWorkingAreas = workingAreaDao.findWorkingAreas()
        // A copy is trimmed, so localWorkingAreas keeps the full list for the psid lookups in the
        // loop.
        val localWorkingAreasCopy = ArrayList(localWorkingAreas)
        // With a null remote list nothing is deleted or written, and the current local list is
        // returned.
        if (remoteWorkingAreas != null) {
            // What remains after removing entries equal to remote ones counts as gone from the
            // cloud and is deleted.
            localWorkingAreasCopy.removeAll(remoteWorkingAreas)
            workingAreaDao.deleteAll(localWorkingAreasCopy)
            val employeeWorkingAreas = ArrayList<EmployeeWorkingArea>()
            for (remoteWorkingArea in remoteWorkingAreas) {
                val workingAreaLocalResult = searchForWorkingArea(localWorkingAreas, remoteWorkingArea.psid)
                if (workingAreaLocalResult == null) { // No local working area found, which means we can create it locally.
                    var workingId = workingAreaDao.createWorkingArea(remoteWorkingArea)
                    // On an insert conflict the id of the existing local row is used instead; the
                    // !! throws if that row cannot be found.
                    if (workingId == DATABASE_CONFLICT) {
                        val localWorkingArea = getLocalWorkingArea(remoteWorkingArea)
                        workingId = localWorkingArea!!.id
                    }
                    remoteWorkingArea.id = workingId
                } else {
                    // The local id is copied first so the update targets the existing row.
                    remoteWorkingArea.id = workingAreaLocalResult.id
                    if (remoteWorkingArea.updatedAt > workingAreaLocalResult.updatedAt) {
                        workingAreaDao.update(remoteWorkingArea)
                    }
                }
                for (employeePsid in remoteWorkingArea.employeePsids) {
                    // Employees with no local record are skipped, so their links are never stored.
                    val localEmployee = employeeDao.getLocalEmployeeByPsid(employeePsid) ?: continue
                    val employeeWorkingArea = EmployeeWorkingArea()
                    employeeWorkingArea.employeeId = localEmployee.id
                    employeeWorkingArea.employeePsId = localEmployee.psid
                    employeeWorkingArea.workingAreaId = remoteWorkingArea.id
                    employeeWorkingArea.workingAreaPsId = remoteWorkingArea.psid
                    employeeWorkingAreas.add(employeeWorkingArea)
                }
            }
            saveEmployeeWorkingAreas(employeeWorkingAreas)
        }

        return workingAreaDao.findWorkingAreas()
    }

    /**
     * Diffs by equality: local links absent remotely are deleted, then links already stored are
     * dropped from the remote list so only new ones are created. Example: local {A, B}, remote {B,
     * C} deletes A and creates C.
     */
    private fun saveEmployeeWorkingAreas(remoteEmployeeWorkingAreas: MutableList<EmployeeWorkingArea>) {
        val localEmployeeWorkingAreas = employeeWorkingAreaDao.findEmployeeWorkingAreas()
        val localEmployeeWorkingAreasCopy = ArrayList(localEmployeeWorkingAreas)
        localEmployeeWorkingAreasCopy.removeAll(remoteEmployeeWorkingAreas)
        employeeWorkingAreaDao.deleteAllWithIds(localEmployeeWorkingAreasCopy)
        remoteEmployeeWorkingAreas.removeAll(localEmployeeWorkingAreas)
        remoteEmployeeWorkingAreas.forEach { employeeWorkingAreaDao.createOrIgnoreEmployeeWorkingArea(it) }
    }

    private fun searchForWorkingArea(workingAreas: List<WorkingArea>, workingAreaPsid: Long): WorkingArea? {
        return workingAreas.firstOrNull { it.psid == workingAreaPsid }
    }

    fun getLocationTagsAndSaveItLocally(locationId: Long, isEmployee: Int): Observable<List<Tag>> {
        return papershiftNetworkService.getLocationTags(locationId, isEmployee).flatMap {
            // The !! throws on a null body, which ends the returned stream with an error.
            cloudTags = it!!
            return@flatMap tagDao.getAllTagsWithLocation(locationId)
        }.flatMap {
            SentryInitHelper.logMessage(it.toString(), "Database")
            // The server id is copied into psid so cloud and local tags can be matched by psid; id
            // is later replaced with the local id.
            cloudTags.forEach { it.psid = it.id }
            // Local tags whose psid no longer appears in the cloud are deleted.
            it.filter { localTag -> doesNotContainTag(localTag, cloudTags) }
                    .forEach { tag -> tagDao.deleteLocationTag(tag) }
            cloudTags.forEach { cloudTag ->
                if (!doesNotContainTag(cloudTag, it)) {
                    it.filter { localTag -> localTag.psid == cloudTag.psid }
                            .forEach {
                                cloudTag.id = it.id
                                // The returned stream is subscribed here so the update is
                                // triggered.
                                tagDao.updateNameAndColor(cloudTag).subscribe()
                            }
                } else {
                    // The location id is set before insert so the new tag is found by
                    // getAllTagsWithLocation.
                    cloudTag.locationId = locationId
                    if (tagDao.createTagFromCloud(cloudTag) == DATABASE_CONFLICT) {
                        handleDatabaseConflict(cloudTag)
                    }
                }
            }
            // Reread so the emitted list reflects the deletions, updates and inserts above.
            return@flatMap tagDao.getAllTagsWithLocation(locationId)
        }
    }

    private fun handleDatabaseConflict(cloudTag: Tag) {
        // If no tag with this psid exists, the conflict is left unresolved and the tag is not
        // saved.
        val localTag = tagDao.findTagByPsid(cloudTag.psid) ?: return
        cloudTag.id = localTag.id
        tagDao.updateNameAndColor(cloudTag).subscribe()
    }

    private fun doesNotContainTag(searchableTag: Tag, tags: List<Tag>): Boolean {
        // True when no tag in the list shares the psid, including when the list is empty.
        return tags.none { it.psid == searchableTag.psid }
    }
}
