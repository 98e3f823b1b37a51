/*
 * Shows the notes saved for one exhibitor, which is received as the serializable "Exhibitor"
 * intent extra. The screen displays the exhibitor's logo and company name. When a network
 * connection is available, it fetches the notes using the session ids stored in preferences. It
 * then shows either a RecyclerView of notes or an empty-state layout. Adding a note, or tapping a
 * note through the NotesAdapter callback, opens AddNoteActivity with the exhibitor and finishes
 * this screen.
 */
package com.selradex.eventowl.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.NotesAdapter;
import com.selradex.eventowl.error.ErrorFactory;
import com.selradex.eventowl.models.notes.NoteResponse;
import com.selradex.eventowl.models.people.exhibitor.Exhibitor;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.selradex.eventowl.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the NotesAdapter listener, so a tapped note reaches viewNote.
 */
public class NoteListActivity extends AppCompatActivity implements NotesAdapter.NoteListner {

    @BindView(R.id.note_list)
    RecyclerView note_list;
    @BindView(R.id.no_notes)
    RelativeLayout no_notes;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.exhibitor_logo)
    ImageView exhibitor_logo;
    @BindView(R.id.add_note)
    ImageView add_note;
    @BindView(R.id.img_back)
    ImageView img_back;
    private ApiService mApiService;
    /**
     * Refers to this same activity and is used wherever a Context is needed.
     */
    private NoteListActivity mContext;
    KProgressHUD mProgressDialog;
    private Exhibitor exhibitor;
    NotesAdapter notesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = NoteListActivity.this;
        // Must follow setContentView so the @BindView fields find their views. The add_note click
        // is wired here too.
        ButterKnife.bind(this);
        mApiService = WebManager.getApiServiceInstance();
        // The lines below read the logo, name and id from exhibitor, so this extra is expected to
        // be present.
        if (getIntent().hasExtra("Exhibitor")) {
            exhibitor = (Exhibitor) getIntent().getSerializableExtra("Exhibitor");
        }
        // Built once and reused. It is shown before a request and dismissed in both onNext and
        // onError. Because it is cancellable, the user can dismiss it early.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // The URL is the constant base path followed by the logo file name. The dp drawable shows
        // while the image loads.
        Glide.with(mContext).load(AppConstants.Exhibitor_IMAGE_PATH + exhibitor.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(exhibitor_logo);
        Typeface typeface = OwlTypeFaces.getMontserratSemiBold(mContext);
        title.setTypeface(typeface);
        // String concatenation turns a null company name into the text "null" instead of throwing.
        title.setText(exhibitor.getCompanyName() + "");
        // Offline, no request is made and no progress is shown. The list and empty views keep
        // their layout defaults.
        if (AppUtils.isConnectivityAvailable(mContext)) {
            getNotes(Integer.toString(exhibitor.getId()));
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @OnClick(R.id.add_note)
    public void addNote() {
        // Forwards the exhibitor and the "position" string received by this screen. Finishing
        // afterwards means this list is not left on the back stack behind the editor.
        Intent intent = new Intent(mContext, AddNoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("Exhibitor", exhibitor);
        intent.putExtra("position", getIntent().getStringExtra("position"));
        startActivity(intent);

        // Passing zero for both animations, together with FLAG_ACTIVITY_NO_ANIMATION, makes the
        // switch instant.
        overridePendingTransition(0, 0);
        NoteListActivity.this.finish();
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Takes the exhibitor id as a string and sends it with the three stored session ids.
     * onCompleted is empty, so all of the UI work happens in onNext and onError.
     */
    private void getNotes(final String exhibitor_id) {
        Log.e("getNotes response", AppPreferenceUtils.getSId(mContext) + " " + AppPreferenceUtils.getEId(mContext)
                + " " + AppPreferenceUtils.getPId(mContext) + " "+ exhibitor_id);
        Observable<Response<NoteResponse>> notesRequest = mApiService.notes(AppPreferenceUtils.getSId(mContext),
                AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), exhibitor_id);
        showProgressDialog();
        // The call runs on a new thread and results come back on the main thread, because the
        // callbacks change views and show toasts.
        notesRequest.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NoteResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.e("getNoteserror", e.toString());
                        note_list.setVisibility(View.GONE);
                        // Any transport or parsing failure shows the empty state without a toast.
                        no_notes.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Response<NoteResponse> response) {
                        dismissProgressDialog();
                        Log.e("getNotes response", response.code() + " " + response.body());
                        if (response != null) {
                            // Only HTTP 200 with a reply code of "success", compared
                            // case-insensitively, and non-empty data fills the list. A 200 reply
                            // with any other reply code changes no views. A non-200 status shows
                            // the empty state and a toast.
                            if (response.code() == 200) {
                                NoteResponse notelist = response.body();
                                if (notelist.getReplyCode().equalsIgnoreCase("success")) {
                                    Log.e("getNotes", response.body().getData().size() + " ");
                                    if (response.body().getData().size() > 0) {
                                        // The adapter is given this activity as its listener, so
                                        // tapped notes call viewNote.
                                        notesAdapter = new NotesAdapter(mContext, response.body().getData(), NoteListActivity.this);
                                        RecyclerView.LayoutManager mLayoutManager =
                                                new LinearLayoutManager(getApplicationContext());
                                        note_list.setLayoutManager(mLayoutManager);
                                        note_list.setItemAnimator(new DefaultItemAnimator());
                                        note_list.addItemDecoration(new VerticalSpaceItemDecoration(18));
                                        note_list.setAdapter(notesAdapter);
                                        note_list.setVisibility(View.VISIBLE);
                                        no_notes.setVisibility(View.GONE);
                                    } else {
                                        note_list.setVisibility(View.GONE);
                                        no_notes.setVisibility(View.VISIBLE);
                                    }


                                }
                            } else {
                                note_list.setVisibility(View.GONE);
                                no_notes.setVisibility(View.VISIBLE);
                                // The name is fully qualified because plain Error would resolve to
                                // java.lang.Error. ErrorFactory picks the message from the HTTP
                                // status code.
                                com.selradex.eventowl.error.Error error = ErrorFactory.createError(response.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }


    /**
     * Unlike addNote, this passes the note text as the "mode" extra and sends no "position" extra.
     */
    @Override
    public void viewNote(String noteText) {
        Intent intent = new Intent(mContext, AddNoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("mode", noteText);
        intent.putExtra("Exhibitor", exhibitor);
        startActivity(intent);
        overridePendingTransition(0, 0);
        NoteListActivity.this.finish();
    }
}
