/*
 * Runs a one-to-one chat screen over the app-wide socket: onCreate reads the contact from the
 * launching intent, registers the socket listeners and asks the server to create the room, and
 * m_updateUser handles the reply by recording the room id and access key, loading the history into
 * chatModel and sending the add-user request. SendMessage appends the typed text to the same
 * chatModel list the ChatAdapter shows, then emits it with the stored room id and key, so a send
 * only carries them once that reply has been handled. UploadImage checks camera and storage
 * permission and lets the user take or pick a picture; onActivityResult routes the result to
 * ByCamera or BySdcard, which each write a file and hand its path to AppUtils.ConvertImageToBase.
 * onDestroy detaches the three listeners from the shared socket.
 */
package com.selradex.eventowl.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selradex.eventowl.R;
import com.selradex.eventowl.adapters.ChatAdapter;
import com.selradex.eventowl.models.MessageList;
import com.selradex.eventowl.models.chat.ChatModel;
import com.selradex.eventowl.models.message.Users;
import com.selradex.eventowl.models.people.exhibitor.Exhibitor;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;
import com.selradex.eventowl.utils.AppPreferenceUtils;
import com.selradex.eventowl.utils.AppUtils;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity {
    private Context mContext;

    private Typeface monostSemiBold;
    private Typeface monostRegular;
    /**
     * Request code sent with the combined storage and camera permission request in
     * requestPermission.
     */
    private static int PERMISSION_REQUEST_CODE = 1;
    private int write_permission, camera_permission, permission;
    /**
     * Distinct request codes let onActivityResult tell a camera capture (1888) from a gallery pick
     * (1889).
     */
    private static final int REQUEST_CAMERA = 1888;
    private static final int SELECT_FILE = 1889;
    /**
     * Path of the last image file handled by ByCamera or BySdcard; BySdcard first holds the picked
     * source path here and then overwrites it with the path of its scaled copy.
     */
    private String filepath;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_pin)
    ImageView img_pin;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.typetext)
    EditText typetext;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.typeMessagelayout)
    LinearLayout typeMessagelayout;

    /**
     * Both keys are set from the server's room reply in m_updateUser; as instance fields they are
     * null until then, and SendMessage sends whatever they hold at the time.
     */
    private String accesss_key, room_data;
    String room_id;
    /**
     * Backing list shared by reference with ChatAdapter: history, local sends and the adapter all
     * use this one list, so a change only needs notifyDataSetChanged rather than a new adapter.
     */
    private ArrayList<ChatModel> chatModel = new ArrayList<>();

    private ChatAdapter mAdapter;
    private Exhibitor exhibitor;
    List<Users> mList;
    MessageList messageList;
    private Users users;

    /**
     * Only logs the first argument of each updateUserChat event; incoming messages are not added
     * to chatModel here.
     */
    private Emitter.Listener updateUserChat = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e("args_updateUserChat", args.length + " " + args[0].toString() + " " + args[0]);
        }
    };

    /**
     * Only logs the first argument of the joinRoom event.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            Log.e("args_m_joinRoom", args.length + " " + args[0].toString() + " " + args[0]);

        }
    };

    // Loads the room's chat history, then adds the current user to the room
    private Emitter.Listener m_updateUser = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            Log.e("args_m_updateUser", args.length + " " + args[0].toString() + " " + args[0]);
            try {
                // The payload arrives as the first socket argument and is reparsed from its string
                // form; room is required, so a reply without it ends in the JSONException catch
                // before room_id or the access key is set.
                JSONObject payload = new JSONObject(args[0].toString());
                JSONObject roomJson = payload.getJSONObject(AppConstants.room);
                room_id = roomJson.getString(AppConstants.room_id);
                if (payload.has(AppConstants.chatRoom)) {
                    Log.e("args_mchatRoom if", args.length + " " + args[0].toString() + " " + args[0]);

                    JSONObject chat_room = payload.getJSONObject(AppConstants.chatRoom);
                    JSONArray Chats = chat_room.getJSONArray(AppConstants.Chats);
                    // History is collected on the socket thread into a local list, so the shared
                    // chatModel is not touched off the UI thread.
                    final ArrayList<ChatModel> history = new ArrayList<>();

                    for (int i = 0; i < Chats.length(); i++) {
                        JSONObject chatJson = Chats.getJSONObject(i);
                        ChatModel bean;

                        // A message counts as the user's own when its numeric sender id, as a
                        // string, equals the stored user id; for example from_user_id 42 becomes
                        // "42", matches a stored "42" and yields true.
                        if ((Integer.toString(chatJson.getInt(AppConstants.from_user_id))).equals(AppPreferenceUtils.getUserId(ChatActivity.this))) {

                            bean = new ChatModel(chatJson.getString(AppConstants.message), true, chatJson.getString(AppConstants.type), chatJson.getString(AppConstants.thumb_path));
                        } else {

                            bean = new ChatModel(chatJson.getString(AppConstants.message), false, chatJson.getString(AppConstants.type), chatJson.getString(AppConstants.thumb_path));
                        }
                        history.add(bean);
                    }
                    // This listener runs on the socket's thread, so the adapter's list and the
                    // ListView are only touched inside runOnUiThread.
                    ChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // History is appended, not replaced, so a second room reply adds its
                            // chats again after the ones already shown.
                            chatModel.addAll(history);
                            // onCreate has already attached mAdapter, so this normally only
                            // refreshes the list; the else branch builds and attaches an adapter
                            // when none is set.
                            if (listView.getAdapter() != null) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter = new ChatAdapter(chatModel, ChatActivity.this);
                                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                listView.setAdapter(mAdapter);
                            }
                        }
                    });
                } else {
                    Log.e("args_mchatRoom else", args.length + " " + args[0].toString() + " " + args[0]);
                }
                // The access key is read only after the history is queued, so a reply that has
                // history but no access_key still shows the history but skips the add-user request
                // below.
                accesss_key = roomJson.getString(AppConstants.access_key);
                // Sends the same fields as the create-room request in onCreate, now under the
                // add-user event, once the room reply has been handled.
                EventApp.mSocket.emit(AppConstants.adduser, AppConstants.CreateRoomJson(users.getRoom_access_key(), users.getId().toString(), users.getUsername(), users.getImage(), AppPreferenceUtils.getUserId(ChatActivity.this), AppPreferenceUtils.getUserFullName(ChatActivity.this),
                        AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext), AppPreferenceUtils.getEmail(ChatActivity.this), AppPreferenceUtils.getEId(ChatActivity.this), AppPreferenceUtils.getCompany(ChatActivity.this)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Fullscreen with no action bar, and the keyboard stays hidden when the screen opens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext = this;
        // Binding must come before any use of the @BindView fields, such as tv_header just below.
        ButterKnife.bind(this);
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        tv_header.setTypeface(monostSemiBold);
        Gson gson = new Gson();
        // The header, the room payloads and SendMessage all read from users; an exhibitor's data
        // carries the same chat contact fields.
        if (getIntent().hasExtra("user_data")) {
            users = gson.fromJson(getIntent().getStringExtra("user_data"), Users.class);
        } else {
            exhibitor = gson.fromJson(getIntent().getStringExtra("exhibitor_data"), Exhibitor.class);
            // Gson fills only those Users fields whose keys appear in the exhibitor JSON; the rest
            // keep their defaults.
            users = gson.fromJson(getIntent().getStringExtra("exhibitor_data"), Users.class);
        }
        tv_header.setText(users.getUsername());
        Log.e("Usernam", users.getUsername() + "");

        // These handlers are attached to the app-wide socket instance, not to an object owned by
        // this screen, before the room request whose answer m_updateUser handles; onDestroy takes
        // them off.
        EventApp.mSocket.on(AppConstants.m_updateUser, m_updateUser);
        EventApp.mSocket.on(AppConstants.joinRoom, joinRoom);
        EventApp.mSocket.on(AppConstants.updateUserChat, updateUserChat);
        Log.e("from_email 1", AppPreferenceUtils.getEmail(this));
        // Asks the server for the room with both parties' details; the answer arrives as the
        // m_updateUser event registered just above.
        EventApp.mSocket.emit(AppConstants.m_createroom, AppConstants.CreateRoomJson(users.getRoom_access_key(), users.getId().toString(), users.getUsername(), users.getImage(), AppPreferenceUtils.getUserId(this), AppPreferenceUtils.getUserFullName(this),
                AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext), AppPreferenceUtils.getEmail(this), AppPreferenceUtils.getEId(this), AppPreferenceUtils.getCompany(this)));


        // The adapter starts on the empty chatModel list, and history added later by m_updateUser
        // shows through that same list.
        mAdapter = new ChatAdapter(chatModel,this);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing exactly these listener instances stops a finished screen from receiving events
        // on the shared socket.
        EventApp.mSocket.off(AppConstants.m_updateUser, m_updateUser);
        EventApp.mSocket.off(AppConstants.joinRoom, joinRoom);
        EventApp.mSocket.off(AppConstants.updateUserChat, updateUserChat);
    }

    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }

    public void SendMessage(View v) {
        // Blank or whitespace-only input is rejected, but a non-blank message is shown and sent
        // untrimmed, so "  hi " goes out with its spaces.
        if (typetext.getText().toString().trim().equals("")) {
            Toast.makeText(ChatActivity.this, "Please input some text...", Toast.LENGTH_SHORT).show();
        } else {
            ChatModel bean = new ChatModel(typetext.getText().toString(), true, AppConstants.text,"");
            // The message is added locally as the user's own text before the emit, so it appears
            // without waiting for the server.
            chatModel.add(bean);
            // Combines room_id and accesss_key from the room reply with the contact and
            // current-user fields, the typed text and AppUtils.GetCurrenTime(); the last argument
            // is an empty string.
            EventApp.mSocket.emit(AppConstants.sendToUserChat, AppConstants.CreateSendJson(accesss_key, room_id, users.getId().toString(), users.getUsername(), users.getImage(), AppPreferenceUtils.getUserId(this), AppPreferenceUtils.getUserFullName(this),
                    AppPreferenceUtils.getImagePath(mContext) + AppPreferenceUtils.getProfileImage(mContext), AppPreferenceUtils.getEmail(this), AppPreferenceUtils.getEId(this), typetext.getText().toString(), AppUtils.GetCurrenTime(), ""));
            // Removing and then re-adding the same listener keeps it registered once, however many
            // messages are sent.
            EventApp.mSocket.off(AppConstants.updateUserChat, updateUserChat).on(AppConstants.updateUserChat, updateUserChat);
            // The field is cleared only after the list entry and the emit, since both read the
            // text.
            typetext.setText("");
            if (listView.getAdapter() != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new ChatAdapter(chatModel, ChatActivity.this);
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                listView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * The picker opens only when both permissions are already granted; otherwise this tap just
     * triggers the permission request.
     */
    public void UploadImage(View v) {
        if (CheckPermission()) {
            SelectImage();
        }
    }

    private void SelectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Upload Profile Picture");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Choices are matched by their label text, so these strings must stay identical to
                // the entries in items.
                if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, "Select file"),
                            SELECT_FILE);
                } else if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // With no output URI supplied, the camera app returns only a small bitmap in
                    // the data extra, which ByCamera reads.
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private boolean CheckPermission() {
        // Both results are kept in fields, and both permissions must be granted for a true result.
        write_permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera_permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (write_permission == PackageManager.PERMISSION_GRANTED && camera_permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermission();

            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns a non-OK result and is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                ByCamera(data);
            } else if (requestCode == SELECT_FILE) {
                BySdcard(data);
            }
        }
    }

    public void BySdcard(Intent data) {
        // Resolves the picked content URI to a file path through the MediaStore DATA column.
        Uri selectedImageUri = data.getData();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
        // Each step is guarded: columnIndex is -1 when there is no row or no such column, which
        // leaves picturePath null.
        boolean hasRow = cursor != null && cursor.moveToFirst();
        int columnIndex = hasRow ? cursor.getColumnIndex(projection[0]) : -1;
        String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        filepath = picturePath;
        // The scaled copy is written into the public DCIM directory.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        Bitmap b = BitmapFactory.decodeFile(filepath);
        // A document or cloud provider may answer no cursor, no row or no DATA column, or a path
        // that does not decode: then there is nothing to scale or convert.
        if (picturePath == null || b == null) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        // Scales to exactly 320 by 480 without filtering and ignores the aspect ratio, so a 1000
        // by 1000 picture is stretched to 320 wide and 480 tall.
        Bitmap out = Bitmap.createScaledBitmap(b, 320, 480, false);

        // Timestamp names keep successive copies from overwriting each other.
        File file = new File(path, System.currentTimeMillis() + ".png");
        filepath = file.getPath();
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            out.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Both bitmaps are recycled only after compress has finished with them.
            b.recycle();
            out.recycle();
        } catch (Exception e) {
        }
        // cursor cannot be null here, because a non-null picturePath requires a row from a
        // non-null cursor.
        cursor.close();
        // Converts the scaled copy, not the original picture, because filepath now points to the
        // new PNG.
        AppUtils.ConvertImageToBase(filepath);
    }

    public void ByCamera(Intent data) {
        // data.getExtras() must be non-null; the thumbnail itself may be null, in which case bytes
        // stays empty and an empty file is written.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (thumbnail != null) {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        }
        // Saved as a timestamped JPEG at the root of external storage, using the quality 90
        // applied above.
        File destination = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), System.currentTimeMillis() + ".jpg");
        filepath = destination.getAbsolutePath();
        try {
            // This only pre-creates the file; the FileOutputStream below would create it anyway.
            destination.createNewFile();
        } catch (Exception e) {
        }
        FileOutputStream fo;
        try {
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hands the saved JPEG's path to the conversion, just as BySdcard does with its PNG.
        AppUtils.ConvertImageToBase(filepath);
    }
}
