/*
 * Lists notes with their text and creation date, and passes the text of a tapped note to the
 * NoteListner given to the constructor. The list is the caller's own object, held without a copy.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selradex.eventowl.R;
import com.selradex.eventowl.models.notes.Note;
import com.selradex.eventowl.typefaces.OwlTypeFaces;

import java.util.List;

/**
 * The user's notes on one exhibitor, newest as the server orders them. A tap hands the note's
 * text to the listener.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.GridViewHolder> {

    private Context mContext;
    private List<Note> mList;
    /**
     * The click handler calls this without a null check, so the constructor must receive a
     * non-null listener.
     */
    private NoteListner noteListner;

    public NotesAdapter(Context context, List<Note> list, NoteListner noteListner) {
        mContext = context;
        mList = list;
        this.noteListner = noteListner;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.note_row, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final Note note = mList.get(position);
        holder.tvNote.setText(note.getNote());
        // The date is shown exactly as getCreated returns it, with no formatting here.
        holder.tvDate.setText(note.getCreated());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the note's text reaches the listener, not the Note itself, so the receiver
                // has no date or other fields.
                noteListner.viewNote(note.getNote());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView tvNote, tvDate;

        GridViewHolder(View itemView) {
            super(itemView);
            tvNote = (TextView) itemView.findViewById(R.id.tv_note);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            // Only the note text gets the custom font; the date keeps the font from the layout.
            tvNote.setTypeface(OwlTypeFaces.getMontserratRegular(mContext));
        }
    }

    /**
     * Callback for taps on a note; viewNote receives only the text of the tapped note.
     */
    public interface NoteListner {
        void viewNote(String note);
    }
}
