package com.android.papershiftstempeluhr.api;

import com.android.papershiftstempeluhr.api.model.AbsenceRequestBody;
import com.android.papershiftstempeluhr.api.model.ApplicationSettings;
import com.android.papershiftstempeluhr.api.model.LoginResponse;
import com.android.papershiftstempeluhr.api.model.PublicHoliday;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.api.model.ShiftPlanResponse;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.Enterprise;
import com.android.papershiftstempeluhr.db.model.Location;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceContextInformation;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.model.AbsenceType;
import com.android.papershiftstempeluhr.networking.models.Dashboard;
import com.android.papershiftstempeluhr.ui.absence.DaySummaryNote;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The company server's REST API. Paths are relative to the server address setting; the session key
 * goes with every call (see NetworkServiceFactory). isEmployee is 1 in employee mode, else 0.
 * Calls typed with a body fail with a ServerException on an error answer; calls typed with
 * Response hand every answer but 401 to onNext.
 */
public interface PapershiftNetworkService {

    /**
     * Sent as a form-encoded body, not JSON, so the converter factory plays no part in the
     * request. The interceptor adds Authorization only when the stored key is not null, and it
     * never replaces a header the request already has.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    /**
     * A primitive query parameter such as is_employee can never be null, so it is always in the
     * URL, e.g. api/enterprise?is_employee=1.
     */
    @GET("api/enterprise")
    Observable<Enterprise> getEnterprise(@Query("is_employee") int isEmployee);

    /**
     * The element type decides the reader: JsonConverterFactory looks at List's type argument, so
     * Location's own annotations pick Gson or kotlinx for the whole list.
     */
    @GET("api/locations")
    Observable<List<Location>> getLocations(@Query("is_employee") int isEmployee);

    /**
     * With Response, a 4xx other than 401 comes to onNext with body() null, so check isSuccessful
     * or code before reading the settings. Location 42 in admin mode gives
     * api/locations/42/settings?is_employee=0.
     */
    @GET("api/locations/{location_id}/settings")
    Observable<Response<ApplicationSettings>> getLocationSettings(@Path("location_id") long locationId,
                                                                  @Query("is_employee") int isEmployee);

    /**
     * Has no is_employee parameter, unlike the other location calls, so both modes send the same
     * URL.
     */
    @GET("api/locations/{location_id}/employees")
    Observable<List<Employee>> getEmployees(@Path("location_id") long locationId);

    /**
     * If Gson reads this list, each element goes through the deserializer registered for
     * WorkingArea in createGson rather than through field-name mapping.
     */
    @GET("api/locations/{location_id}/working_areas")
    Observable<Response<List<WorkingArea>>> getLocationWorkingAreas(@Path("location_id") long locationId,
                                                                    @Query("is_employee") int isEmployee);

    /**
     * ShiftPlan.getShiftTagsList matches a shift's tag_ids against Tag psids, so a tag id whose
     * Tag is not in the list it is given gets no link row.
     */
    @GET("api/locations/{location_id}/tags")
    Observable<List<Tag>> getLocationTags(@Path("location_id") long locationId, @Query("is_employee") int isEmployee);

    /**
     * Takes no path or query parameters, so the URL is the same for every location and mode.
     */
    @GET("api/absence_types")
    Observable<Response<List<AbsenceType>>> getAbsenceTypes();

    @GET("api/locations/{location_id}/public_holidays")
    Observable<Response<List<PublicHoliday>>> getPublicHolidays(@Path("location_id") long locationId);

    /**
     * The shifts of all the user's locations whose start lies in the range; each carries its
     * location.
     */
    @GET("api/shifts")
    Observable<Response<List<ShiftPlan>>> getAllShiftPlansByDate(@Query("session_key") String sessionKey,
                                                                 @Query("starts_at") String startsAt,
                                                                 @Query("ends_at") String endsAt);

    @GET("api/locations/{location_id}/shifts")
    Observable<Response<List<ShiftPlan>>> getShiftPlansByDate(@Path("location_id") long locationId,
                                                              @Query("is_employee") int isEmployee,
                                                              @Query("starts_at") String startsAt,
                                                              @Query("ends_at") String endsAt);

    /**
     * Admins (isEmployee 0) assign, employees apply. 422 with {"errors":["..."]} when refused.
     */
    @POST("api/locations/{location_id}/shifts/{shift_id}/apply")
    Observable<Response<ShiftPlanResponse>> applyInShiftPlan(@Path("location_id") long locationId,
                                                             @Path("shift_id") long shiftPlanPsid,
                                                             @Query("is_employee") int isEmployee,
                                                             @Query("employee_ids[]") long[] employeeIds);

    /**
     * Mirrors applyInShiftPlan. The long[] expands to one employee_ids[] parameter per element, so
     * {3, 7} sends the name twice with 3 and then 7, and an empty array sends none.
     */
    @POST("api/locations/{location_id}/shifts/{shift_id}/cancel")
    Observable<Response<ShiftPlanResponse>> cancelInShiftPlan(@Path("location_id") long locationId,
                                                              @Path("shift_id") long shiftPlanPsid,
                                                              @Query("is_employee") int isEmployee,
                                                              @Query("employee_ids[]") long[] employeeIds);

    /**
     * Takes a single employee_id, not an array, and no is_employee, like offer and revert below.
     */
    @POST("api/locations/{location_id}/shifts/{shift_id}/confirm")
    Observable<Response<ShiftPlanResponse>> confirmShiftPlan(@Path("location_id") long locationId,
                                                             @Path("shift_id") long shiftPlanPsid,
                                                             @Query("employee_id") long employeePsid);

    /** Offers the employee's place in the shift for trade. */
    @POST("api/locations/{location_id}/shifts/{shift_id}/offer")
    Observable<Response<ShiftPlanResponse>> offerShiftPlan(@Path("location_id") long locationId,
                                                           @Path("shift_id") long shiftPlanPsid,
                                                           @Query("employee_id") long employeePsid);

    /** Withdraws the trade offer. */
    @POST("api/locations/{location_id}/shifts/{shift_id}/revert")
    Observable<Response<ShiftPlanResponse>> revertShiftPlan(@Path("location_id") long locationId,
                                                            @Path("shift_id") long shiftPlanPsid,
                                                            @Query("employee_id") long employeePsid);

    /**
     * Vacation days and hours of an absence as planned. Null values are left out of the query;
     * with forceCalculation the given days and hours are taken as they are.
     */
    @GET("api/locations/{location_id}/absences/context_information")
    Observable<Response<AbsenceContextInformation>> getAbsenceContextInformation(@Path("location_id") long locationId,
                                                                                 @Query("employee_id") long employeePsid,
                                                                                 @Query("starts_at") String startsAt,
                                                                                 @Query("ends_at") String endsAt,
                                                                                 @Query("full_day") int fullDay,
                                                                                 @Query("absence_type_id") long absenceTypePsid,
                                                                                 @Query("force_calc_custom_hours") boolean forceCalculation,
                                                                                 @Query("vacation_days") String vacationDays,
                                                                                 @Query("paid_hours") String paidHours,
                                                                                 @Query("secure_id") String secureId);

    /**
     * 409 with the clashing absences when another absence of the employee overlaps the range
     * (the absence with secureId itself does not count), else 200 with an empty list.
     */
    @GET("api/locations/{location_id}/absences/overlap")
    Observable<Response<List<Absence>>> checkNoOverlap(@Path("location_id") long locationId,
                                                       @Query("secure_id") String secureId,
                                                       @Query("employee_id") long employeePsid,
                                                       @Query("starts_at") String startsAt,
                                                       @Query("ends_at") String endsAt);

    @POST("api/locations/{location_id}/absences")
    Observable<Response<Absence>> createAbsence(@Path("location_id") long locationId, @Body AbsenceRequestBody body);

    /**
     * secure_id is not marked encoded, so Retrofit percent-encodes it and a value containing a
     * slash stays one path segment.
     */
    @PUT("api/locations/{location_id}/absences/{secure_id}")
    Observable<Response<Absence>> updateAbsence(@Path("location_id") long locationId,
                                                @Path("secure_id") String secureId,
                                                @Body AbsenceRequestBody body);

    /**
     * Void is read by Retrofit's built-in converter before JsonConverterFactory is asked, so the
     * body is discarded and body() is null even on success; the outcome shows only in code() or
     * isSuccessful().
     */
    @DELETE("api/locations/{location_id}/absences/{secure_id}")
    Observable<Response<Void>> deleteAbsence(@Path("location_id") long locationId, @Path("secure_id") String secureId);

    /** One absence with its notes. */
    @GET("api/locations/{location_id}/absences/{secure_id}")
    Observable<Response<Absence>> getRemoteAbsence(@Path("location_id") long locationId, @Path("secure_id") String secureId);

    /** The notes of the location's absences that overlap the range. */
    @GET("api/locations/{location_id}/absence_notes")
    Observable<Response<List<DaySummaryNote>>> getDaySummaryNotes(@Path("location_id") long locationId,
                                                                  @Query("starts_at") String startsAt,
                                                                  @Query("ends_at") String endsAt);

    /** The location's absences that overlap the range. */
    @GET("api/locations/{location_id}/absences")
    Observable<Response<List<Absence>>> getAbsences(@Path("location_id") long locationId,
                                                    @Query("starts_at") String startsAt,
                                                    @Query("ends_at") String endsAt);

    /** Overtime and remaining vacation of the logged-in user. */
    @GET("api/dashboard")
    Observable<Dashboard> getDashboard();

    /** Adds a note to an absence; file is the optional attachment (part name "file"). */
    @Multipart
    @POST("api/locations/{location_id}/absences/{secure_id}/notes")
    Observable<Response<AbsenceNote>> createAbsenceNote(@Path("location_id") long locationId,
                                                        @Path("secure_id") String secureId,
                                                        @Part("content") RequestBody content,
                                                        @Part MultipartBody.Part file);
}
