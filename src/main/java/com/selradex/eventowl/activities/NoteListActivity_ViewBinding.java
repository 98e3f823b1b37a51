/*
 * Looks up NoteListActivity's note RecyclerView, empty-state layout, title, logo, back image and
 * add_note image in a root view and stores them in the activity's fields. A tap on add_note calls
 * the activity's addNote(). unbind reverses this exactly once, clearing the fields and removing
 * that one listener.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds NoteListActivity's views and add_note to addNote().
 */
public class NoteListActivity_ViewBinding implements Unbinder {
    private NoteListActivity target;

    /**
     * The add_note view, held so unbind can remove its listener after the activity's field is
     * cleared.
     */
    private View addNoteView;

    @UiThread
    public NoteListActivity_ViewBinding(NoteListActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteListActivity_ViewBinding(final NoteListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes findRequiredViewAsType throw, naming the
        // quoted field.
        target.note_list = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'note_list'", RecyclerView.class);
        target.no_notes = Utils.findRequiredViewAsType(source, R.id.no_notes, "field 'no_notes'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.exhibitor_logo = Utils.findRequiredViewAsType(source, R.id.exhibitor_logo, "field 'exhibitor_logo'", ImageView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        // add_note is found once as a View. castView then checks it is an ImageView for the field,
        // and the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.add_note, "field 'add_note' and method 'addNote'");
        target.add_note = Utils.castView(view, R.id.add_note, "field 'add_note'", ImageView.class);
        addNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNote();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteListActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.note_list = null;
        target.no_notes = null;
        target.title = null;
        target.exhibitor_logo = null;
        target.add_note = null;
        target.img_back = null;

        // Removing the listener releases the anonymous class that holds the activity.
        addNoteView.setOnClickListener(null);
        addNoteView = null;
    }
}
