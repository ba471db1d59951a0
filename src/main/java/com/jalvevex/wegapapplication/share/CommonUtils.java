/*
 * Static helpers that show two kinds of dialog, format the current time, parse or reformat
 * timestamp strings, and read an asset file as UTF-8 text. Each date helper builds a new
 * SimpleDateFormat per call, using the default locale and the device time zone. The ISO helpers
 * are the exception on input: they read the timestamp as GMT, then write it in the device zone.
 * Parse failures are printed and turned into an empty string or null rather than thrown. The
 * dialog helpers show the dialog, style it, and return it so the caller can dismiss it.
 */
package com.jalvevex.wegapapplication.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.jalvevex.wegapapplication.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class CommonUtils {

    /**
     * Shows an indeterminate spinner whose content is swapped for the progress_dialog layout. The
     * transparent window background leaves only that layout's own drawing visible.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog progressDialog= new ProgressDialog(context);
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        // Neither back press nor outside taps can close it, so the caller must keep the returned
        // dialog and dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Keeps the stock look with a text message. Unlike showProgressDialog, the back button can
     * cancel it, but outside taps still cannot.
     */
    public static ProgressDialog showMessageDialog(Context context, String msg) {
        ProgressDialog progressDialog= new ProgressDialog(context);
        progressDialog.show();
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Four-digit year, then two-digit month and day, joined by dashes, in the device zone.
     */
    public static String getToday() {
        return formatNow("yyyy-MM-dd");
    }


    /**
     * month is zero-based as Calendar expects, so 0 means January. The time of day stays at the
     * current time, and the result is the full weekday name in the default locale.
     */
    public static String getWeekdayName(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        DateFormat dateFormat = new SimpleDateFormat("EEEE");
        return dateFormat.format(calendar.getTime());
    }

    /**
     * format is any SimpleDateFormat pattern; an invalid pattern makes the constructor throw
     * IllegalArgumentException.
     */
    public static String formatNow(String format) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(c.getTime());
    }

    /**
     * Reads input with pattern as GMT and rewrites it in the device zone as hour, a literal h, a
     * colon, then day-month. For example, hour 03 GMT on a device at GMT+7 yields "10h:" followed
     * by day and month. A parse failure returns "".
     */
    public static String convertTime(String input, String pattern) {
        SimpleDateFormat formatterUTMTime = new SimpleDateFormat(pattern);
        formatterUTMTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat formatter = new SimpleDateFormat("HH'h':dd-MM");
        Date formattedUTMTime;
        String sTime = "";
        try {
            formattedUTMTime = formatterUTMTime.parse(input);
            sTime = formatter.format(formattedUTMTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sTime;
    }

    /**
     * Abbreviated weekday, " - ", then day/month, in the default locale.
     */
    public static String getShortDayDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("EE - dd/MM");
        return df.format(c.getTime());
    }

    /**
     * Sizes the buffer from available(), fills it with one read, and decodes it as UTF-8. A
     * failure to open the asset propagates as IOException.
     */
    public static String readAssetText(Context context, String fileName) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        return new String(buffer, "UTF-8");
    }

    /**
     * Expects ISO-8601 with milliseconds and a literal Z. It reuses convertTime, so the output
     * layout is the same "hour h: day-month" form.
     */
    public static String convertIsoTime(String inputFormatTime) {
        return convertTime(inputFormatTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * Abbreviated name of today's weekday in the default locale.
     */
    public static String getShortWeekday() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE");
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Same parsing as convertIsoTime, but the output puts a newline after the hour and its h, so
     * the text spans two lines. It returns "" on a parse error.
     */
    public static String formatIsoHour(String inputFormatTime) {
        SimpleDateFormat formatterUTMTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatterUTMTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat formatter = new SimpleDateFormat("HH'h\n'dd-MM");
        Date formattedUTMTime;
        String sTime = "";
        try {
            formattedUTMTime = formatterUTMTime.parse(inputFormatTime);
            sTime = formatter.format(formattedUTMTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sTime;
    }

    /**
     * Day/month plus 24-hour time of now, in the device zone.
     */
    public static String getDayMonthTime() {
        return formatNow("dd/MM HH:mm");
    }

    /**
     * Parsed in the device zone at midnight; returns null on failure, so callers must check.
     * DateFormat.parse(String) ignores any text after a valid date.
     */
    public static Date parseDate(String inputFormatTime) {
        SimpleDateFormat formatterUTMTime = new SimpleDateFormat("yyyy-MM-dd");
        Date formattedUTMTime = null;
        try {
            formattedUTMTime = formatterUTMTime.parse(inputFormatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedUTMTime;
    }

    /**
     * Hour 0–23 in the device zone; every call is logged.
     */
    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        int currHours = calendar.get(Calendar.HOUR_OF_DAY);
        Log.d("CommonUtils", "getCurrHours: " + currHours);
        return currHours;
    }
}
