/*
 * Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal), which no registry serves: the
 * form of a POST request, as the app's screens fill it. Fields go out url-encoded, or as
 * multipart/form-data once a file is added.
 */
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    /**
     * The caller (an activity, in the app) is the request's owner; this stand-in keeps nothing of it.
     */
    public RequestParams(Object httpCycleContext) {
    }

    /**
     * A null value is sent as an empty one.
     */
    public void addFormDataPart(String key, String value) {
        fields.add(new String[]{key, value == null ? "" : value});
    }

    public void addFormDataPart(String key, File file) {
        files.add(new Object[]{key, file});
    }

    RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : fields) {
            multipart.addFormDataPart(field[0], field[1]);
        }
        for (Object[] part : files) {
            File file = (File) part[1];
            multipart.addFormDataPart((String) part[0], file.getName(),
                    RequestBody.create(file, MediaType.get("application/octet-stream")));
        }
        return multipart.build();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String[] field : fields) {
            text.append(text.length() == 0 ? "" : "&").append(field[0]).append('=').append(field[1]);
        }
        for (Object[] part : files) {
            text.append(text.length() == 0 ? "" : "&").append(part[0]).append('=').append(part[1]);
        }
        return text.toString();
    }
}
