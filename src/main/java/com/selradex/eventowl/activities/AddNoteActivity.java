/*
 * Lets the user write a note about one exhibitor, or view an existing note, and posts new notes to
 * the server. The exhibitor arrives as a serializable intent extra and supplies the header logo,
 * the title and the id sent with the note. addNote validates the text, checks connectivity and
 * sends the request off the main thread while a progress HUD is shown; on an HTTP 200 reply it
 * opens NoteListActivity for the same exhibitor and finishes. Back navigation takes the same route
 * to NoteListActivity and passes the incoming position extra along.
 */
package com.selradex.eventowl.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.models.notes.AddNoteResponse;
import com.selradex.eventowl.models.people.exhibitor.Exhibitor;
import com.selradex.eventowl.network.ApiService;
import com.selradex.eventowl.network.WebManager;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNoteActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.note_text)
    EditText note_text;

    @BindView(R.id.exhibitor_img)
    ImageView exhibitor_img;

    @BindView(R.id.add_note)
    ImageView add_note;

    @BindView(R.id.note_textview)
    TextView note_textview;

    KProgressHUD mProgressDialog;
    private ApiService mApiService;
    private AddNoteActivity mContext;
    /**
     * Required: it is dereferenced without a check in onCreate and in addNote, so callers must
     * pass the "Exhibitor" extra.
     */
    private Exhibitor exhibitor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        ButterKnife.bind(this);

        mApiService = WebManager.getApiServiceInstance();

        if(getIntent().hasExtra("Exhibitor")){
            exhibitor= (Exhibitor) getIntent().getSerializableExtra("Exhibitor");
        }
        // "mode" carries an existing note to display read-only
        if(getIntent().hasExtra("mode")){
            // Hiding the add button keeps addNote from being triggered while the note is
            // read-only; INVISIBLE still reserves the button's space.
            add_note.setVisibility(View.INVISIBLE);
            note_textview.setText(getIntent().getStringExtra("mode"));
            note_text.setVisibility(View.GONE);
        }
        else {
            add_note.setVisibility(View.VISIBLE);
        }

        // Cancellable, so the user may close the HUD while a request is pending; a success reply
        // still navigates away.
        mProgressDialog= KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        Glide.with(mContext)
                .load(AppConstants.Exhibitor_IMAGE_PATH + exhibitor.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(exhibitor_img);

        Typeface typeface = OwlTypeFaces.getMontserratSemiBold(mContext);
        title.setTypeface(typeface);
        title.setText(""+exhibitor.getCompanyName());

        note_textview.setTypeface(OwlTypeFaces.getMontserratSemiBold(mContext));


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.add_note)
    public void addNote() {
        // Empty text shows an inline error and sends nothing; text made only of whitespace passes
        // this check.
        if (note_text.getText().toString().length() <= 0){
            note_text.setError("Please enter note");
        }
        else{
            // Without connectivity the tap does nothing and no message is shown.
            if(AppUtils.isConnectivityAvailable(mContext)){
                showProgressDialog();

                // The getSId, getEId and getPId preference values go first, then the exhibitor id
                // as a decimal string and the raw note text.
                Observable<Response<AddNoteResponse>> addNoteRequest=mApiService.add_note(AppPreferenceUtils.getSId(mContext),
                        AppPreferenceUtils.getEId(mContext),
                        AppPreferenceUtils.getPId(mContext),
                                Integer.toString(exhibitor.getId()),
                        note_text.getText().toString());


                // The request runs on a new thread and results come back on the main thread, which
                // the HUD and startActivity need.
                addNoteRequest.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<AddNoteResponse>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable pE) {
                                // A failure only dismisses the HUD and logs; the user stays on
                                // this screen with the text kept.
                                dismissProgressDialog();
                                Log.e("onError",pE.toString());
                            }

                            @Override
                            public void onNext(Response<AddNoteResponse> response) {
                                dismissProgressDialog();
                                // Any other status code only dismisses the HUD and leaves the
                                // screen open.
                                if(response.code()==200){
                                    Intent intent=new Intent(mContext, NoteListActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    intent.putExtra("Exhibitor",exhibitor);
                                    // position is passed through as received and is null when the
                                    // caller gave none.
                                    intent.putExtra("position",getIntent().getStringExtra("position"));
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                    finish();


                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and img_back end here, so leaving this screen goes to
        // NoteListActivity with no transition animation.
        super.onBackPressed();
        Intent intent=new Intent(mContext, NoteListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("Exhibitor",exhibitor);
        intent.putExtra("position",getIntent().getStringExtra("position"));
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();

    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }
}
