package com.selradex.eventowl.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.selradex.eventowl.models.agenda.Tracks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Helpers the screens share: checks of input, connectivity and permissions, toasts.
 */
public class AppUtils {

    public static boolean isConnectivityAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isValid(String text) {
        return text != null && !TextUtils.isEmpty(text.trim());
    }

    public static boolean isValidEmail(String email) {
        return isValid(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static String[] PERMISSIONS_CAMERA_WRITE_STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** A new, empty photo file in the app's folder on external storage. */
    public static Uri getOutputMediaFileUri() {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConstants.IMAGE_DIRECTORY_NAME);
        if (!dir.exists() && !dir.mkdirs()) return null;
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    public static Uri SaveImage(Bitmap bitmap, Context context) {
        Uri uri = getOutputMediaFileUri();
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return uri;
    }

    public static String getImageName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
            } catch (RuntimeException ignored) {
            }
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : AppConstants.NO_NAME;
    }

    public static String getMimeType(Uri uri, Context context) {
        String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri)
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
        return type != null ? type : AppConstants.IMAGE_TYPE;
    }

    public static String ConvertImageToBase(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String bodyToString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Today's date for headers, e.g. "Fri, Dec 18". */
    public static String getDateEEMMDD(long time) {
        return new SimpleDateFormat("EEE, MMM dd").format(new Date(time));
    }

    /** A server time stamp as a date ("detail") or a time of day ("details"); unreadable ones come back as they are. */
    public static String parseTime(String date, String mode) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(date);
            return new SimpleDateFormat("detail".equals(mode) ? "EEEE, MMM dd, yyyy" : "hh:mm a").format(d);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public static long GetCurrenTime() {
        return System.currentTimeMillis();
    }

    /**
     * The calendar permissions, which adding an agenda to the device calendar needs.
     */
    public static boolean CheckCalendarPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String convertStreamToString(InputStream is) {
        java.util.Scanner s = new java.util.Scanner(is, "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    public static ArrayList<String> getTrackList(ArrayList<Tracks> tracks) {
        ArrayList<String> names = new ArrayList<>();
        for (Tracks track : tracks) {
            names.add(track.getName());
        }
        return names;
    }

    /**
     * An agenda day "yyyy-MM-dd" as its header reads, e.g. "Friday, Feb 09"; other text is returned as it is.
     */
    public static String getConvertedAgendaDate(String stDate) {
        try {
            return new SimpleDateFormat("EEEE, MMM dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(stDate));
        } catch (ParseException e) {
            return stDate;
        }
    }
}
