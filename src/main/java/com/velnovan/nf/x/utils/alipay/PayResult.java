/*
 * Splits the raw pay result on ";" and routes each part by its leading key to valueOf, which takes
 * the text between "key={" and the last "}". The getters return the three parsed fields.
 */
package com.velnovan.nf.x.utils.alipay;

/**
 * Reads the string PayTask.pay returns: "resultStatus={9000};memo={...};result={...}". A part that
 * is missing reads as "".
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // "resultStatus" must be tested before "result", since "resultStatus={9000}" also starts
        // with "result"; the other order would send it to the wrong key and valueOf would
        // overwrite result with "".
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * Example: for "resultStatus={9000}" the prefix is 14 characters at index 0 and the last "}"
     * is at 18, giving "9000". A prefix not at the start, or no closing brace after it, gives "".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start != 0 || end < prefix.length()) {
            return "";
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
