package com.android.papershiftstempeluhr.ui.shift

import com.android.papershiftstempeluhr.base.NetworkSubscriber
import com.android.papershiftstempeluhr.common.BaseViewModel
import com.android.papershiftstempeluhr.model.Absence
import com.android.papershiftstempeluhr.networking.models.Dashboard
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarRequest
import com.android.papershiftstempeluhr.ui.shift.viewmodel.CalendarViewModel
import retrofit2.Response
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads the location's absences of the request's days. They are stored once the absence types and
 * employees are there too (executeSavingAbsences), which then fills them into the list.
 */
fun CalendarViewModel.getAbsences(request: CalendarRequest, locationId: Long) {
    papershiftNetworkService.getAbsences(locationId, request.startDate.toString(), request.endDate.toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : NetworkSubscriber<Response<List<Absence>>>(this) {
            override fun onNext(response: Response<List<Absence>>) {
                super.onNext(response)
                val absences = response.body()
                // Without an answer the page keeps the absences it had and shows its shifts.
                if (!response.isSuccessful || absences == null) {
                    return
                }
                request.absences = ArrayList(absences)
                executeSavingAbsences(request)
            }
        })
}

/**
 * Loads the user's remaining vacation and overtime. A failed call posts null, which hides the
 * dashboard.
 */
fun CalendarViewModel.getDashboardValues() {
    papershiftNetworkService.getDashboard()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Subscriber<Dashboard>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                dashboardMutableLiveData.value = null
            }

            override fun onNext(dashboard: Dashboard) {
                dashboardMutableLiveData.value = dashboard
            }
        })
}

/**
 * True for an admin, owner or super admin of the location; they assign employees instead of
 * applying.
 */
fun CalendarViewModel.isAdmin(): Boolean {
    // Read through BaseViewModel: CalendarViewModel's own field of that name is package-private.
    val baseViewModel: BaseViewModel = this
    return baseViewModel.sharedPreferencesManager.isCurrentLoggedEmployeeAdmin
}
