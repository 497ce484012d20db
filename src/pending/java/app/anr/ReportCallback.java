/*
 * Takes the response of a report upload. If the response has no error and its JSONObject has
 * success set to true, it deletes the file of every report in the list it was built with. Mode 0,
 * the one AnrReportSender uses, runs only while CrashTracker has not marked AnrReportSender, and
 * it reports other failures to CrashTracker. Other modes run the same checks without these guards.
 * Any result other than a confirmed success leaves the files where they are.
 */
package app.anr;

import app.fensatix.CrashTracker;

import com.facebook.i0_2;
import com.facebook.s_2;
import com.facebook.z_2;

import instrument.ListFactory;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import reports.ReportData;

public final class ReportCallback implements z_2 {
    public final int mode;
    /**
     * Holds only the reports that were sent, so unsent report files are never deleted from here.
     */
    public final List validReports;

    public ReportCallback(List validReports, int mode) {
        this.mode = mode;
        this.validReports = validReports;
    }

    @Override
    public final void a(i0_2 response) {
        JSONObject json = response.d;
        s_2 error = response.c;
        int mode = this.mode;
        Iterable reports = validReports;
        switch (mode) {
            case 0:
                if (!CrashTracker.isCrashed(AnrReportSender.class)) {
                    try {
                        if (error == null) {
                            try {
                                // A null JSONObject becomes null and a false flag becomes FALSE,
                                // and neither equals TRUE; for example, success false keeps every
                                // file. A missing success key throws the JSONException caught
                                // below.
                                if (Objects.equals(json != null ? Boolean.valueOf(json.getBoolean("success")) : null, Boolean.TRUE)) {
                                    for (ReportData report : (Iterable<ReportData>) reports) {
                                        ListFactory.deleteReportFile(report.fileName);
                                    }
                                }
                            } catch (JSONException e) {
                                // malformed response: keep the reports
                            }
                        }
                    } catch (Throwable e) {
                        // If a deletion throws, the reports after it in the list keep their files.
                        CrashTracker.reportCrash(AnrReportSender.class, e);
                    }
                }
                return;
            default:
                // Same checks as mode 0 but with no CrashTracker guard, so any failure other than
                // JSONException passes up to the caller.
                if (error == null) {
                    try {
                        if (Objects.equals(json != null ? Boolean.valueOf(json.getBoolean("success")) : null, Boolean.TRUE)) {
                            for (ReportData report : (Iterable<ReportData>) reports) {
                                ListFactory.deleteReportFile(report.fileName);
                            }
                        }
                    } catch (JSONException e) {
                        // malformed response: keep the reports
                    }
                }
                return;
        }
    }
}
