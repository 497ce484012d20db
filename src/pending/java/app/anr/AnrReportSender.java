/*
 * Gathers saved ANR report files from the reports directory and loads each one through
 * CrashReporter. It keeps the reports that pass isValid, passes them with a ReportComparator
 * through o_2.x0, and uploads at most five as a JSON array under anr_reports. The same reports go
 * to a ReportCallback in mode 0, which deletes their files only after a confirmed upload, so any
 * others stay on disk for a later run. Exceptions go to CrashTracker, and once CrashTracker has
 * marked this class the method does nothing.
 */
package app.anr;

import app.analytics.CrashReporter;
import app.fensatix.CrashTracker;

import com.facebook.internal.h0_2;
import com.facebook.internal.j0_2;

import instrument.ListFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import reports.ReportData;

import sorting.ReportComparator;

import te.o_2;
import te.v_2;

public abstract class AnrReportSender {
    public static final AtomicBoolean running = new AtomicBoolean(false);

    public static final void sendReports() {
        if (CrashTracker.isCrashed(AnrReportSender.class)) {
            return;
        }

        try {
            if (j0_2.x()) {
                return;
            }

            File dir = ListFactory.getReportsDir();
            File[] files;
            // A missing directory and a failed listing both become an empty array, so the method
            // carries on with zero reports instead of failing.
            if (dir == null) {
                files = new File[0];
            } else {
                files = dir.listFiles(new h0_2(3));
                if (files == null) {
                    files = new File[0];
                }
            }

            ArrayList reports = new ArrayList<>(files.length);
            int length = files.length;
            for (int i = 0; i < length; i++) {
                reports.add(CrashReporter.loadReport(files[i]));
            }

            Collection validReports = new ArrayList<>();
            Iterator iterator = reports.iterator();
            while (iterator.hasNext()) {
                Object report = iterator.next();
                // Reports that fail isValid are neither sent nor deleted here, so their files stay
                // in the directory.
                if (((ReportData) report).isValid()) {
                    validReports.add(report);
                }
            }

            List sortedReports = o_2.x0(new ReportComparator(2), validReports);

            // send at most the first 5 reports
            JSONArray array = new JSONArray();
            // Math.min caps the count: 8 valid reports give indices 0 to 4, and 3 reports give
            // indices 0 to 2.
            Iterator indices = q8.o_2.w(0, Math.min(sortedReports.size(), 5)).iterator();
            while (indices.hasNext()) {
                array.put(sortedReports.get(((v_2) indices).b()));
            }

            // The sublist uses the same cap as the loop, so the callback deletes exactly the
            // reports that were put into the array.
            ListFactory.uploadReports("anr_reports", array, new ReportCallback(sortedReports.subList(0, Math.min(sortedReports.size(), 5)), 0));
            return;
        } catch (Throwable e) {
            CrashTracker.reportCrash(AnrReportSender.class, e);
            return;
        }
    }
}
