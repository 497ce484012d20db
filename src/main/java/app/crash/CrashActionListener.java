/*
 * Handles clicks on the crash screen's buttons, choosing the path by actionCode. Code 0 logs
 * analytics events, relaunches the app in a fresh task and kills the process. Any other code
 * builds a report of build version, build date, current date, device, OS, optional user feedback
 * and stack trace, and shows it in a dialog. Both paths read the stack trace from the intent extra
 * com.android.haki.EXTRA_STACK_TRACE and the feedback from activity.userFeedback. The dialog's
 * Copy button passes the finished report to ClipboardCopyListener. Checked exceptions from the
 * package manager are rethrown unwrapped through sneakyThrow.
 */
package app.crash;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.android.haki.system.HakiCrashHandlerActivity;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;

import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.text.StringsKt;

public final class CrashActionListener implements View.OnClickListener {
    /**
     * 0 selects the restart path; every other value, negative ones included, shows the error
     * details dialog.
     */
    public final int actionCode;
    public final HakiCrashHandlerActivity activity;

    public CrashActionListener(HakiCrashHandlerActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any throwable, including a NameNotFoundException from getPackageInfo, leaves through
        // sneakyThrow unchanged instead of being wrapped.
        try {
            Class clsForName = null;
            String buildDate = null;
            HakiCrashHandlerActivity activity = this.activity;
            switch (this.actionCode) {
                case 0: {
                    // Restart the app
                    String userFeedback = activity.userFeedback;
                    // A crash report event is sent only when the user typed feedback; the restart
                    // events below are logged either way.
                    if (!TextUtils.isEmpty(userFeedback)) {
                        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                        ParametersBuilder reportParameters = new ParametersBuilder();
                        StringBuilder sb = new StringBuilder();
                        sb.append(activity.userFeedback);
                        sb.append(", error:");
                        Intent intent = activity.getIntent();
                        // If the extra is missing, StringBuilder appends the text "null" in its
                        // place.
                        String stringExtra = intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE");
                        sb.append(stringExtra);
                        String reason = sb.toString();
                        // Feedback plus stack trace is cut to at most 1000 characters for the
                        // parameter; for example, a 1500-character string keeps its first 1000.
                        String pageLocation = StringsKt.take(reason, 1000);
                        reportParameters.param("page_location", pageLocation);
                        Bundle bundle = reportParameters.getBundle();
                        firebaseAnalytics.logEvent("user_crash_report", bundle);
                    }
                    Firebase firebase = Firebase.INSTANCE;
                    FirebaseAnalytics firebaseAnalyticsAnalytics = AnalyticsKt.getAnalytics(firebase);
                    ParametersBuilder parametersBuilder = new ParametersBuilder();
                    Bundle bundle2 = parametersBuilder.getBundle();
                    firebaseAnalyticsAnalytics.logEvent("scCrashHandler_Restart_CLICK", bundle2);
                    FirebaseAnalytics firebaseAnalyticsAnalytics2 = AnalyticsKt.getAnalytics(firebase);
                    ParametersBuilder parametersBuilder2 = new ParametersBuilder();
                    parametersBuilder2.param("screen_name", "scCrashHandler");
                    parametersBuilder2.param("screen_class", "scCrashHandler_Restart_CLICK");
                    Bundle bundle3 = parametersBuilder2.getBundle();
                    firebaseAnalyticsAnalytics2.logEvent("screen_view", bundle3);
                    // The class of the package's launch activity is looked up by name; if there is
                    // no launch intent, or the class can't be found, clsForName stays null and the
                    // error is only logged.
                    String tag = activity.tag;
                    PackageManager packageManager = activity.getPackageManager();
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(activity.getPackageName());
                    if (launchIntentForPackage != null && launchIntentForPackage.getComponent() != null) {
                        try {
                            ComponentName component = launchIntentForPackage.getComponent();
                            clsForName = Class.forName(component.getClassName());
                        } catch (ClassNotFoundException exception) {
                            Log.e(tag, "Lỗi khi xác định lớp restart activity qua getLaunchIntentForPackage, chi tiết sau:", exception);
                        }
                    }
                    Intent restartIntent = new Intent(activity, clsForName);
                    // CLEAR_TASK together with NEW_TASK removes the crashed task's activities, so
                    // the relaunched activity starts at the root of a new task.
                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The MAIN action and LAUNCHER category are added only when the intent names a
                    // component, so it resolves like a launcher tap.
                    if (restartIntent.getComponent() != null) {
                        restartIntent.setAction("android.intent.action.MAIN");
                        restartIntent.addCategory("android.intent.category.LAUNCHER");
                    }
                    activity.startActivity(restartIntent);
                    activity.finish();
                    // The process is killed right after the new activity is requested, so nothing
                    // from the crashed state keeps running; System.exit(10) follows in case the
                    // kill does not take effect at once.
                    Process.killProcess(Process.myPid());
                    System.exit(10);
                    // This throw ends case 0, so control can never fall through into the default
                    // branch; it runs only if System.exit returns.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                default:
                    // Show the error details dialog
                    Intent intent = activity.getIntent();
                    Date date = new Date();
                    // Locale.US keeps the digits and layout of both dates the same whatever the
                    // device's language.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    long buildTime = 0;
                    try {
                        // The build date is taken from the modification time of the classes.dex
                        // entry inside the installed APK; any failure, such as a missing entry
                        // making getEntry return null, leaves buildTime at 0.
                        ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
                        ZipFile zipFile = new ZipFile(applicationInfo.sourceDir);
                        ZipEntry entry = zipFile.getEntry("classes.dex");
                        buildTime = entry.getTime();
                        zipFile.close();
                    } catch (Exception unused) {
                        buildTime = 0L;
                    }
                    // The build date line appears only when the time is above this threshold, so
                    // the 0 from the failure path never prints a date.
                    if (buildTime > 631152000000L) {
                        buildDate = simpleDateFormat.format(new Date(buildTime));
                    }
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // The manufacturer is added only when it differs from the model, ignoring
                    // case: manufacturer "abc" with model "X1" gives "abc X1", while "abc" with
                    // "ABC" gives just "ABC".
                    String device = !StringsKt.equals(model, manufacturer, true) ? manufacturer + " " + model : model;
                    PackageManager packageManager2 = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the signing certificates are requested as well; only versionName
                    // is read from the result.
                    PackageInfo packageInfo = sdkInt >= Build.VERSION_CODES.P ? packageManager2.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES) : packageManager2.getPackageInfo(packageName, 0);
                    StringBuilder sb2 = new StringBuilder("Build version: ");
                    sb2.append(packageInfo.versionName);
                    sb2.append(" \n");
                    if (buildDate != null) {
                        sb2.append("Build date: ");
                        sb2.append(buildDate);
                        sb2.append(" \n");
                    }
                    sb2.append("Current date: ");
                    sb2.append(simpleDateFormat.format(date));
                    sb2.append(" \n");
                    sb2.append("Device: ");
                    sb2.append(device);
                    sb2.append(" \n");
                    sb2.append("OS version: Android ");
                    sb2.append(Build.VERSION.RELEASE);
                    sb2.append(" (SDK ");
                    sb2.append(sdkInt);
                    sb2.append(") \n \n");
                    String string = sb2.toString();
                    // Feedback gets its own section only when the user typed something; an empty
                    // or null value leaves it out.
                    if (!TextUtils.isEmpty(activity.userFeedback)) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(string);
                        sb3.append("User feedback: ");
                        sb3.append(activity.userFeedback);
                        sb3.append(" \n \n");
                        string = sb3.toString();
                    }
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(string);
                    sb4.append("Stack trace:  \n");
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(sb4.toString());
                    // As on the restart path, a missing stack trace extra shows as the text
                    // "null".
                    sb5.append(intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE"));
                    String details = sb5.toString();
                    // The listener keeps the finished report, so Copy puts on the clipboard
                    // exactly the text the dialog shows.
                    ClipboardCopyListener onClickListener = new ClipboardCopyListener(activity, details);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Error details");
                    dialogBuilder.setMessage(details);
                    // A null listener on Close makes the button just dismiss the dialog.
                    dialogBuilder.setNegativeButton("Close", null);
                    dialogBuilder.setPositiveButton("Copy", onClickListener);
                    AlertDialog alertDialogCreate = dialogBuilder.create();
                    alertDialogCreate.show();
                    // The message TextView is looked up after show(), because the dialog's views
                    // are only created when it is shown.
                    TextView textView = (TextView) alertDialogCreate.findViewById(android.R.id.message);
                    if (textView != null) {
                        // The size is 8 px per 160 dpi. For example, 480 dpi gives 3 × 8 = 24 px.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f) * 8);
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at run time, so the original throwable is thrown as
        // is while the compiler treats T as unchecked.
        throw (T) thrown;
    }
}
