/*
 * RecyclerView adapter that shows absence notes sorted by date, oldest first. Each row shows the
 * note text, its author and time, an upload spinner and, if there is one, an underlined attachment
 * title. Tapping the title opens the attachment path with a view intent. The list passed in is
 * sorted in place and kept as the adapter's own, and addItem appends to it.
 */
package com.android.papershiftstempeluhr.ui.absence.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.R;
import com.android.papershiftstempeluhr.common.TimeService;
import com.android.papershiftstempeluhr.databinding.ItemAbsenceNoteBinding;
import com.android.papershiftstempeluhr.model.AbsenceNote;
import com.papershift.uicomponents.shared.utils.ContextExtKt;

import java.util.Collections;
import java.util.List;

public class AbsenceNotesAdapter extends RecyclerView.Adapter<AbsenceNotesAdapter.NoteViewHolder> {

    private Context context;
    private List<AbsenceNote> noteList;
    private TimeService timeService;

    public AbsenceNotesAdapter(Context context, List<AbsenceNote> noteList, TimeService timeService) {
        this.context = context;
        // Sorts the caller's list in place before keeping it. The activity passes a copy, so its
        // ViewModel's list stays unchanged.
        sortNoteList(noteList);
        this.noteList = noteList;
        this.timeService = timeService;
    }

    private void sortNoteList(List<AbsenceNote> noteList) {
        // Only the sign of the difference counts. For example, dates 200 and 100 give 100, so it
        // returns 1 and the note dated 100 comes first.
        Collections.sort(noteList, (o1, o2) -> {
            if (o1.getDate() - o2.getDate() > 0) {
                return 1;
            } else if (o1.getDate() - o2.getDate() < 0) {
                return -1;
            } else {
                return 0;
            }
        });
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_absence_note, viewGroup, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder noteViewHolder, int position) {
        // Reads the holder's current adapter position instead of the bound position argument.
        AbsenceNote absenceNote = noteList.get(noteViewHolder.getAdapterPosition());

        // Joining it to a String turns the parsed HTML into plain text, so only its characters are
        // kept. A non-null changedBy adds " <by> <username>".
        String content = Html.fromHtml(absenceNote.getContent()) + getNoteChangedByEmployeeName(absenceNote);
        noteViewHolder.binding.itemAbsenceNoteContentTv.setText(content);
        String date = timeService.getDateAndTimeFromMillis(absenceNote.getDate(), context);
        String createdByEmployeeName = getNoteCreatedByEmployeeName(absenceNote);
        String details = createdByEmployeeName + " " + date;
        noteViewHolder.binding.itemAbsenceNoteDetailsTv.setText(details);
        // Shows the spinner while the note's attachment is still uploading.
        noteViewHolder.binding.itemAbsenceNoteLoading.setVisibility(absenceNote.getUploading() ? View.VISIBLE : View.GONE);
        setUnderlinedAttachmentTitle(noteViewHolder, absenceNote);
    }

    private String getNoteChangedByEmployeeName(AbsenceNote absenceNote) {
        return absenceNote.getChangedBy() == null ? "" : " " + context.getString(R.string.by) + " " + absenceNote.getChangedBy().getUsername();
    }

    private String getNoteCreatedByEmployeeName(AbsenceNote absenceNote) {
        // Notes with no creator are labelled with the system string.
        return absenceNote.getCreatedBy() == null ? context.getString(R.string.system) : absenceNote.getCreatedBy().getUsername();
    }

    private void setUnderlinedAttachmentTitle(@NonNull NoteViewHolder noteViewHolder, AbsenceNote absenceNote) {
        // The attachment line is visible only when the title is non-null and non-empty.
        int visibility = absenceNote.getAttachmentTitle() != null && !absenceNote.getAttachmentTitle().isEmpty() ? View.VISIBLE : View.GONE;
        noteViewHolder.binding.itemAbsenceNoteAttachmentTv.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            SpannableString content = new SpannableString(absenceNote.getAttachmentTitle());
            // Underlines the whole title, from index 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            noteViewHolder.binding.itemAbsenceNoteAttachmentTv.setText(content);
        }
    }

    @Override
    public int getItemCount() {
        return noteList.size();
    }

    public void setNoteList(List<AbsenceNote> noteList) {
        // Sorted the same way as in the constructor. The caller must then call
        // notifyDataSetChanged, as the activity does.
        sortNoteList(noteList);
        this.noteList = noteList;
    }

    public void addItem(AbsenceNote absenceNote) {
        // Appends at the end without re-sorting, which keeps order only for notes newer than the
        // rest. The insert notification animates just that row.
        noteList.add(absenceNote);
        notifyItemInserted(noteList.size() - 1);
    }

    /**
     * An inner class, so its click handler can read the adapter's noteList and context.
     */
    class NoteViewHolder extends RecyclerView.ViewHolder {
        private ItemAbsenceNoteBinding binding;

        NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            setClickListener();
        }

        private void setClickListener() {
            binding.itemAbsenceNoteAttachmentTv.setOnClickListener(view -> {
                AbsenceNote absenceNote = noteList.get(getAdapterPosition());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                setIntentData(absenceNote, intent);
                try {
                    // Any exception, such as no app that can handle the URI, shows a no-app-found
                    // toast instead.
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ContextExtKt.showToastMessage(context.getString(R.string.no_app_found), context);
                }
            });
        }

        private void setIntentData(AbsenceNote absenceNote, Intent intent) {
            Uri uri = Uri.parse(absenceNote.getAttachmentPath());
            intent.setData(uri);
        }
    }
}
