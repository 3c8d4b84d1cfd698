/*
 * Runs on the IntentService worker thread. onHandleIntent reads the secure id and the parcelled
 * note, builds a text part and an optional file part, and makes a blocking create call on the
 * network service taken from the app component. A successful answer with a body is appended to the
 * matching stored absence. Exceptions are logged to Sentry rather than thrown, and a broadcast
 * then reports the outcome.
 */
package com.android.papershiftstempeluhr.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.android.papershiftstempeluhr.base.BaseActivity;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.data.AbsenceRepository;
import com.android.papershiftstempeluhr.di.components.BaseComponent;
import com.android.papershiftstempeluhr.model.Absence;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.android.papershiftstempeluhr.util.SentryInitHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Uploads a note written on an absence screen, with its attachment when it has one, in the
 * background. An uploaded note is added to the stored absence. Either way the screens are told
 * by the broadcast BaseActivity.ACTION_ABSENCE_NOTE, with the absence's psid ("absence_psid") and
 * whether the note was saved ("absence_note_succeeded").
 */
@SuppressWarnings("deprecation")
public class CreateNoteService extends IntentService {

    private static final String ABSENCE_SECURE_ID = "absence_secure_id";
    private static final String ABSENCE_NOTE = "absence_note";

    public CreateNoteService() {
        super("CreateNoteService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String secureId = intent.getStringExtra(ABSENCE_SECURE_ID);
        AbsenceNote note = intent.getParcelableExtra(ABSENCE_NOTE);
        // Without a note the method returns before the broadcast, so no screen is told anything.
        if (note == null) {
            return;
        }

        BaseComponent component = ((ClockApp) getApplication()).getAppComponent();
        // Stays false unless the server answers with a success status and a body. Any error status
        // or exception leaves it false.
        boolean succeeded = false;

        try {
            RequestBody content = RequestBody.create(MediaType.get("text/plain; charset=UTF-8"),
                    note.getContent() == null ? "" : note.getContent());
            // toBlocking().first() waits on this worker thread for the first response. An error
            // from the stream is rethrown and caught below.
            Response<AbsenceNote> response = component.papershiftNetworkService()
                    .createAbsenceNote(component.sharedPreferencesManager().loadCurrentLocationPsid(), secureId, content,
                            getFilePart(note))
                    .toBlocking()
                    .first();

            if (response.isSuccessful() && response.body() != null) {
                addNoteToAbsence(secureId, response.body(), component);
                succeeded = true;
            }
        } catch (IOException | RuntimeException e) {
            SentryInitHelper.INSTANCE.logMessage(String.valueOf(e), "Network");
        }

        // Sent after the try block, so screens hear about both success and failure. setPackage
        // keeps the broadcast inside this app.
        sendBroadcast(new Intent(BaseActivity.ACTION_ABSENCE_NOTE)
                .setPackage(getPackageName())
                .putExtra("absence_psid", note.getAbsencePsid())
                .putExtra("absence_note_succeeded", succeeded));
    }

    /**
     * The attachment as the "file" part, or null without one. Only a local file or content URI
     * is read.
     */
    private MultipartBody.Part getFilePart(AbsenceNote note) throws IOException {
        String path = note.getAttachmentPath();
        // A path that is neither content: nor file:, for example an http address of an attachment
        // already on the server, gives no file part.
        if (path == null || !(path.startsWith("content:") || path.startsWith("file:"))) {
            return null;
        }

        Uri uri = Uri.parse(path);
        String type = getContentResolver().getType(uri);
        // An unknown content type falls back to application/octet-stream.
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);

        try (InputStream input = getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new IOException("Cannot read " + path);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads the whole file into memory in 8 KiB chunks, so the part holds every byte
            // before the request starts.
            for (int read; (read = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            // The note's title names the file, else the last segment of the URI.
            String name = note.getAttachmentTitle() != null ? note.getAttachmentTitle() : uri.getLastPathSegment();
            return MultipartBody.Part.createFormData("file", name, RequestBody.create(mediaType, bytes.toByteArray()));
        }
    }

    private void addNoteToAbsence(String secureId, AbsenceNote note, BaseComponent component) {
        // Linear search over the stored absences by secure id. The first match gets the note. If
        // nothing matches, storage is untouched, but the caller still reports success.
        for (Absence absence : AbsenceRepository.INSTANCE.getAbsences().values()) {
            if (absence.getSecureId() != null && absence.getSecureId().equals(secureId)) {
                // Builds a new list instead of adding to the absence's own list, then stores the
                // absence again through addOrUpdateAbsence.
                ArrayList<AbsenceNote> notes = absence.getAbsenceNotes() == null ? new ArrayList<>() : new ArrayList<>(absence.getAbsenceNotes());
                notes.add(note);
                absence.setAbsenceNotes(notes);
                AbsenceRepository.INSTANCE.addOrUpdateAbsence(absence, component.employeeDao());
                return;
            }
        }
    }
}
