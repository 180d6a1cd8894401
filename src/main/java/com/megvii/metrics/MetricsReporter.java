package com.megvii.metrics;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricsReporter {
    private final static String REPORT_URL = "https://api.faceid.com/faceid/v1/sdk/authm";
    private Context context;
    /**
     * Static, so every instance shares one registry. Registration order matters because responses
     * are matched to metrics by position.
     */
    private static List<Metric> metrics = new ArrayList<>();

    public MetricsReporter(Context context) {
        if (context == null) {
            throw new InvalidParameterException("context can not be null");
        }
        this.context = context.getApplicationContext();
    }

    // Joins the encoded value of every registered metric, separated by '$'.
    public String buildPayload(String authid) {
        String ret = null;

        // With no registered metric, this returns null instead of an empty string.
        if (null != context && 0 != metrics.size()) {
            context = context.getApplicationContext();

            StringBuilder stringBuilder = new StringBuilder();

            for (Metric metric : metrics) {
                // A value containing '$' would add a field, so parseResponse would see a count
                // mismatch.
                stringBuilder.append(metric.encode(authid)).append('$');
            }

            String str = stringBuilder.toString();

            // Drops the trailing separator, e.g. "x$y$" becomes "x$y".
            ret = str.substring(0, str.length() - 1);
        }

        return ret;
    }

    public Map<String, Long> parseResponse(String response) {
        Map<String, Long> ret = null;

        if (null != response && null != context) {
            // split drops trailing empty fields, so an empty last value also shortens the array.
            String[] metricsBool = response.split("\\$");

            // Any field count other than the number of registered metrics yields null, not a
            // partial map.
            if (metricsBool.length == metrics.size()) {
                context = context.getApplicationContext();

                ret = new HashMap<>(metricsBool.length);

                for (int i = 0; i < metrics.size(); ++i) {
                    ret.put(metrics.get(i).getKey(), metrics.get(i).decode(metricsBool[i]));
                }
            }
        }

        return ret;
    }

    public HashMap<String, Long> getValues() {
        HashMap<String, Long> snapshot = new HashMap<>();

        for (Metric metric : metrics) {
            snapshot.put(metric.getKey(), metric.getValue());
        }

        return snapshot;
    }

    private void b() {
    }

    /**
     * Returns false, and leaves the list unchanged, when a metric with the same getKey() is already
     * registered.
     */
    public synchronized boolean register(Metric metric) {
        boolean ret = true;

        boolean metricAdded = false;

        for (Metric metricExist : metrics) {
            if (metricExist.getKey().equals(metric.getKey())) {
                metricAdded = true;
            }
        }

        if (!metricAdded) {
            metrics.add(metric);
        }

        ret = metricAdded ? false : true;

        return ret;
    }

    public synchronized Map<String, Long> report(String authid) {
        Map<String, Long> ret = null;

        // Blocking network call. Android rejects it on the main thread. With no registered metric
        // there is nothing to post, and the result is null.
        String payload = buildPayload(authid);
        String response = null == payload ? null : post(payload);

        ret = parseResponse(response);

        return ret;
    }

    // Posts the payload and returns the response body, or null on an I/O failure.
    private static String post(String payload) {
        URL url;
        HttpURLConnection conn = null;
        BufferedOutputStream stream = null;
        BufferedReader reader = null;
        InputStreamReader irs = null;
        String inputLine;

        StringBuilder outputBuilder = null;
        String output = null;
        try {

            url = new URL(REPORT_URL);

            conn = (HttpURLConnection) url.openConnection();

            // Connect and read each get 5 s, so a stalled call can take about 10 s.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-type", "text/plain");

            // Send the POST data
            stream = new BufferedOutputStream(conn.getOutputStream());
            stream.write(payload.getBytes());
            stream.close();
            // Read response data

            irs = new InputStreamReader(conn.getInputStream());
            reader = new BufferedReader(irs);

            outputBuilder = new StringBuilder();
            // readLine strips line breaks, so the lines of the body are joined with no separator.
            while ((inputLine = reader.readLine()) != null) {
                outputBuilder.append(inputLine);
            }
            reader.close();

            output = outputBuilder.toString();

            conn.disconnect();

            return output;
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught here. A null result makes parseResponse return null too.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
