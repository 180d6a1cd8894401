/*
 * Turns a parameter map into one URL-encoded string. The native signature step runs only when a
 * source id is given. The map is then serialized to JSON, passed through
 * JniUtils.encryptionParameters, and percent-encoded as UTF-8.
 */
package com.briletro.jrgc.cfinance.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class ParamEncoder {

    /**
     * Build param string
     *
     * @param params
     * @param sourceId
     * @return
     */
    public static String buildSignedParams(Map<String, String> params, String sourceId) {
        if (!isEmpty(sourceId)) {
            JniUtils.getSignature(params, sourceId);
        }

        String result = JniUtils.encryptionParameters(new JSONObject(params).toString(), null);
        try {
            result = URLEncoder.encode(result, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return result;
    }

    public static boolean isEmpty(String string) {
        return null == string || "".equals(string);
    }

}
