/*
 * Holds the state for writing and listing notes on an absence, including an optional file or
 * camera attachment, and exposes it to data binding and LiveData observers. setFileDetails or
 * createURI record the attachment and setNote records the text. createNote then checks the text,
 * the connection and the attachment's MIME type before it builds an AbsenceNote, shows it to
 * observers at once, hands it to CreateNoteService for upload and clears the inputs. Existing
 * notes come either from the local AbsenceRepository or from the server, where the fetched absence
 * is unpacked on the executor.
 */
package com.android.papershiftstempeluhr.ui.absence.view_model;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;

import com.android.papershiftstempeluhr.BR;
import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.api.PapershiftNetworkService;
import com.android.papershiftstempeluhr.base.NetworkSubscriber;
import com.android.papershiftstempeluhr.common.AndroidService;
import com.android.papershiftstempeluhr.common.BaseViewModel;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.common.SharedPreferencesManager;
import com.android.papershiftstempeluhr.common.SingleLiveEvent;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.extensions.EmployeeDaoExtKt;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.services.CreateNoteService;
import com.android.papershiftstempeluhr.util.AnalyticsEvent;
import com.android.papershiftstempeluhr.util.ExecutorRunnable;
import com.papershift.shared.utility.analytics.AnalyticsLoggerKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseNoteViewModel extends BaseViewModel implements Observable {

    //Util
    protected PropertyChangeRegistry registry = new PropertyChangeRegistry();
    /**
     * Intent extra keys under which startCreateNoteService passes the absence's secure id and the
     * note to CreateNoteService.
     */
    private static final String ABSENCE_SECURE_ID = "absence_secure_id";
    private static final String ABSENCE_NOTE = "absence_note";
    @Inject
    protected AndroidService androidService;
    @Inject
    protected PapershiftNetworkService papershiftNetworkService;
    @Inject
    protected EmployeeDao employeeDao;

    //Absence Note Fields
    private Absence absence;
    protected String fileName;

    private Uri fileUri;
    public String note;
    private String imageFileName;

    protected long locationPsid;

    private MutableLiveData<List<AbsenceNote>> absenceNotesLiveData = new MutableLiveData<>();

    //LiveData
    private MutableLiveData<Boolean> showProgressDialog = new MutableLiveData<>();
    private SingleLiveEvent<AbsenceNote> addAbsenceNoteLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> offlineAlertLiveData = new SingleLiveEvent<>();
    /**
     * Bound empty-state flag: set from the server fetch and cleared once a note is added locally.
     */
    private boolean noNotesAvailable = false;
    protected boolean noteLoading;
    protected boolean absenceLoading;
    private final SingleLiveEvent<Boolean> loadingNotesLiveData = new SingleLiveEvent<>();
    @Inject
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Stays 0 when no current admin is stored.
     */
    protected long employeePsid;
    protected final ExecutorService executorService;
    @Inject
    protected TimeService timeService;
    /**
     * Filled on the executor by getCurrentEmployee and attached as author to each locally created
     * note; null until that lookup finishes.
     */
    private Employee currentEmployee;

    /**
     * Accepted MIME fragments. validAttachmentType matches by substring, so the image/ entry
     * covers every image subtype.
     */
    private List<String> validTypes;

    public BaseNoteViewModel(Application application) {
        super(application);
        ((ClockApp) getApplication()).getAppComponent().inject(this);

        // Injection on the line above must finish first, because the preference manager read below
        // is an injected field.
        executorService = ((ClockApp) getApplication()).getExecutorService();
        locationPsid = sharedPreferencesManager.loadCurrentLocationPsid();
        if (sharedPreferencesManager.getCurrentAdmin() != null) {
            employeePsid = sharedPreferencesManager.getCurrentAdmin().getPsid();
        }

        validTypes = Arrays.asList("image/", "application/txt", "text/plain", "application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.oasis.opendocument.text", "application/x-vnd.oasis.opendocument.text"
                , "application/rtf", "application/x-rtf", "text/rtf", "text/richtext",
                "application/doc", "application/docx", "application/x-soffice", "application/octet-stream"
                , "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/zip", "application/vnd.ms-office"
                , "text/csv");
    }

    @Override
    public void onRequestFailed(int responseCode) {
        super.onRequestFailed(400);
        // Also hides the progress dialog on top of the base handling.
        showProgressDialog.setValue(false);
    }

    public void setFileDetails(Uri uri) {
        setFileUri(uri);
        setFileName(getFileName(uri));
    }

    private static String generateFilename() {
        return "image-";
    }

    /**
     * Content URIs are queried for the OpenableColumns display name, and file URIs use the last
     * path segment. Any other scheme, or a cursor with no rows, yields an empty string.
     */
    private String getFileName(Uri uri) {
        String fileName = "";
        String uriString = uri.toString();
        File myFile = new File(uriString);
        if (uriString.startsWith("content://")) {
            // try-with-resources closes the cursor even if getColumnIndexOrThrow throws.
            try (Cursor cursor = getApplication().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                }
            }
        } else if (uriString.startsWith("file://")) {
            fileName = myFile.getName();
        }
        return fileName;
    }

    /**
     * Checks run in order: empty text returns silently, no connection raises the offline alert,
     * and an attachment of an unaccepted type sets an error message. A note that has an attachment
     * but no text is therefore never created.
     */
    protected void createNote() {
        if (isEmptyNoteContent()) return;
        if (!androidService.hasInternet()) {
            getOfflineAlertLiveData().setValue(true);
            return;
        }
        if (fileUri != null && !validAttachmentType()) {
            getErrorMessageLiveData().setValue(getApplication().getString(R.string.invalid_type));
            return;
        }

        AnalyticsLoggerKt.getAnalytics().logEvent(AnalyticsEvent.Absences.Note.INSTANCE.getAddNote());
        createAbsenceNote();
    }

    /**
     * Example: a resolver type of image/png matches the image/ entry and returns true, while
     * application/x-unknown matches nothing and returns false.
     */
    private boolean validAttachmentType() {
        String attachmentType = getFileType(fileUri);
        // an unknown type can't be matched against the accepted types
        if (attachmentType == null) return false;
        for (String type : validTypes) {
            if (attachmentType.contains(type)) return true;
        }
        return false;
    }

    private String getFileType(Uri fileUri) {
        return getApplication().getContentResolver().getType(fileUri);
    }

    private void createAbsenceNote() {
        // The note is built on the client, dated with the device clock, and marked uploading when
        // a connection exists at this moment.
        AbsenceNote absenceNote = new AbsenceNote();
        absenceNote.setAbsencePsid(absence.getPsid());
        if (fileName != null) {
            absenceNote.setAttachmentPath(fileUri.toString());
            absenceNote.setAttachmentTitle(fileName);
        }
        absenceNote.setContent(note);
        absenceNote.setUploading(androidService.hasInternet());
        Calendar calendar = Calendar.getInstance();
        absenceNote.setDate(calendar.getTimeInMillis());
        saveAbsenceNoteLocally(absenceNote);
    }

    /**
     * Observers get the note before any upload so it appears immediately. The service starts only
     * when online, and the inputs are reset either way.
     */
    private void saveAbsenceNoteLocally(AbsenceNote absenceNote) {
        absenceNote.setCreatedBy(currentEmployee);
        addAbsenceNoteLiveData.postValue(absenceNote);
        //create note on the server only if internet is available
        if (androidService.hasInternet()) {
            startCreateNoteService(absence.getSecureId(), absenceNote);
        }
        setNoNotesAvailable(false);
        setFileName(null);
        setFileUri(null);
        setNote("");
    }

    private void startCreateNoteService(String secureId, AbsenceNote absenceNote) {
        // The note travels as an Intent extra, which requires AbsenceNote to be Parcelable or
        // Serializable.
        Intent createNoteService = new Intent(getApplication(), CreateNoteService.class);
        createNoteService.putExtra(ABSENCE_SECURE_ID, secureId);
        createNoteService.putExtra(ABSENCE_NOTE, absenceNote);
        getApplication().startService(createNoteService);
    }

    protected boolean isEmptyNoteContent() {
        return note == null || note.isEmpty();
    }

    /**
     * Loads the employee only if the given absence also exists among the repository's local
     * absences. The employee is read by employeePsid, not from the absence, and the DAO access
     * runs on the executor.
     */
    protected void getCurrentEmployee(Absence absence) {
        if (absence == null) return;
        executorService.execute(new ExecutorRunnable(getApplication()) {
            @Override
            protected void execute() {
                Absence absenceLocal = AbsenceRepository.INSTANCE.getAbsences().get(absence.getPsid());
                if (absenceLocal == null) return;
                currentEmployee = EmployeeDaoExtKt.getLocalEmployeeByPsid(employeeDao, employeePsid);
            }
        });
    }

    //Getters and Setters
    @Bindable
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        // BR._all tells bound views to refresh every property, not just the file name.
        registry.notifyCallbacks(this, BR._all, null);
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    @Bindable
    public Absence getAbsence() {
        return absence;
    }

    public void setAbsence(Absence absence) {
        this.absence = absence;
        registry.notifyCallbacks(this, BR._all, null);
    }

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        registry.notifyCallbacks(this, BR._all, null);
    }

    public MutableLiveData<Boolean> getShowProgressDialog() {
        return showProgressDialog;
    }

    public MutableLiveData<List<AbsenceNote>> getAbsenceNotesLiveData() {
        return absenceNotesLiveData;
    }

    public SingleLiveEvent<AbsenceNote> getAddAbsenceNoteLiveData() {
        return addAbsenceNoteLiveData;
    }

    @Bindable
    public boolean isNoNotesAvailable() {
        return noNotesAvailable;
    }

    private void setNoNotesAvailable(boolean noNotesAvailable) {
        this.noNotesAvailable = noNotesAvailable;
        registry.notifyCallbacks(this, BR._all, null);
    }

    //Methods to retrieve notes - Pass the absence psid as a parameter, retrieving local notes
    public void getAbsenceNotes(long psid) {
        // An unknown psid leaves the LiveData untouched; postValue lets this run from any thread.
        Absence absence = AbsenceRepository.INSTANCE.getAbsenceByPsid(psid);
        if (absence == null) return;
        ArrayList<AbsenceNote> absenceNotes = absence.getAbsenceNotes();
        absenceNotesLiveData.postValue(absenceNotes);
    }

    //Methods to retrieve notes - Pass AbsenceSecureId as a parameter, retrieving notes from the server
    public void getRemoteAbsenceNotes(String absenceSecureId) {
        // The loading flag is set before the request and cleared on every exit: error, failed
        // response, or after the notes are posted.
        getLoadingNotesLiveData().postValue(true);
        papershiftNetworkService.getRemoteAbsence(locationPsid, absenceSecureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<Response<Absence>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        getLoadingNotesLiveData().postValue(false);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Response<Absence> absenceResponse) {
                        super.onNext(absenceResponse);
                        if (absenceResponse != null && absenceResponse.isSuccessful() && absenceResponse.body() != null) {
                            // Unpacking runs on the executor, so every LiveData update inside uses
                            // postValue.
                            executorService.execute(new ExecutorRunnable(BaseNoteViewModel.this.getApplication()) {
                                @Override
                                protected void execute() {
                                    Absence absence = absenceResponse.body();
                                    ArrayList<AbsenceNote> absenceNotes = absence.getAbsenceNotes();
                                    // A null or empty note list turns on the empty-state flag.
                                    setNoNotesAvailable(absenceNotes == null || absenceNotes.isEmpty());
                                    getAbsenceNotesLiveData().postValue(absenceNotes);
                                    getLoadingNotesLiveData().postValue(false);
                                }
                            });
                        } else {
                            getLoadingNotesLiveData().postValue(false);
                            BaseNoteViewModel.this.onRequestFailed(400);
                        }
                    }
                });
    }

    public Uri createURI() {
        // The file must exist before getUriForFile, which needs a FileProvider registered under
        // the package name plus .provider. The content URI is then kept as the pending attachment.
        File file = createImageFile();
        Uri imageUri = FileProvider.getUriForFile(getApplication(),
                getApplication().getApplicationContext().
                        getPackageName() + ".provider", file);
        setFileUri(imageUri);
        return imageUri;
    }

    /**
     * Creates a new file named image-…jpg in the app's external pictures directory. An IOException
     * is rethrown unchecked, so a null file is never returned.
     */
    private File createImageFile() {
        File storageDir = getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    generateFilename(),  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            setImageFileName(image.getName());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return image;
    }

    public SingleLiveEvent<Boolean> getOfflineAlertLiveData() {
        return offlineAlertLiveData;
    }

    public SingleLiveEvent<Boolean> getLoadingNotesLiveData() {
        return loadingNotesLiveData;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    private void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

}
