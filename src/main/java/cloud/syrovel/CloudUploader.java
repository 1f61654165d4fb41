package cloud.syrovel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.hutool.core.text.escape.a_2;

import debug.DebugLogger;

import java.io.DataOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CloudUploader {

    /**
     * The handler must be a FileEventHandler with at least one path. Without a context or a
     * connected network the method returns without uploading anything.
     */
    public static void prepareUpload(UploadTask uploadTask) {
        if (uploadTask.handler == null || ((FileEventHandler) uploadTask.handler).getFilePaths().size() == 0
                || !uploadTask.forceUpload && System.currentTimeMillis() < 0) {
            return;
        }

        Context context = AppContext.getInstance().context;
        if (context == null) {
            return;
        }

        try {

            // Any exception while querying connectivity also skips the upload.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return;
            }
            if (!activeNetworkInfo.isConnected()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Raw paths are uploaded as they are and are never deleted by the loop below.
        if (!uploadTask.zipBeforeUpload) {
            uploadTask.uploadFiles = ((FileEventHandler) uploadTask.handler).getFilePaths();
        } else if (((FileEventHandler) uploadTask.handler).getFilePaths().size() == 1 || uploadTask.mergeIntoOneZip) {
            String file = ((FileEventHandler) uploadTask.handler).getFilePaths().get(0);
            File f = new File(file);
            File zipFile = new File(f.getParent(),
                    toCloudMsgZipName(f.getName()));
            // An archive left over from an earlier run is removed before the new one is written.
            if (zipFile.exists()) {
                zipFile.delete();
            }
            String[] filePaths = ((FileEventHandler) uploadTask.handler).getFilePaths()
                    .toArray(new String[((FileEventHandler) uploadTask.handler).getFilePaths().size()]);
            a_2.d(zipFile.getAbsolutePath(), filePaths);
            List<String> zipFileList = new ArrayList<>(1);
            zipFileList.add(zipFile.getAbsolutePath());
            uploadTask.uploadFiles = zipFileList;
        } else {
            // With several files and no merge, each file gets its own archive in its own
            // directory.
            ArrayList<String> zipFileList = new ArrayList<>();
            for (String file : ((FileEventHandler) uploadTask.handler).getFilePaths()) {
                File f = new File(file);
                File zipFile = new File(f.getParent(),
                        toCloudMsgZipName(f.getName()));
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                a_2.d(zipFile.getAbsolutePath(), file);
                zipFileList.add(zipFile.getAbsolutePath());
            }
            uploadTask.uploadFiles = zipFileList;
        }


        boolean success = false;
        for (int i = 0; i < uploadTask.uploadFiles.size(); i++) {
            File file = new File(uploadTask.uploadFiles.get(i));
            if (file.exists()) {
                // The last file is sent with 2 and every earlier one with 1, so three files give
                // 1, 1, 2.
                boolean hasMore = i < uploadTask.uploadFiles.size() - 1;
                boolean uploaded = UploadConfig.uploadFile(file, hasMore ? 1 : 2,
                        uploadTask.status, uploadTask.cloudId, uploadTask.errorMessage, uploadTask.operateTime,
                        uploadTask.extras);
                // Generated archives are deleted only after they upload successfully, and source
                // files are never deleted here.
                if (uploaded && uploadTask.zipBeforeUpload) {
                    file.delete();
                }
                if (i == 0) {
                    // 以第一个文件的上传结果为初值
                    success = uploaded;
                } else {
                    // 都成功才算成功
                    success = success && uploaded;
                }
            }
        }

        // The source files are deleted only when every uploaded file succeeded.
        if (uploadTask.deleteAfterUpload && success) {
            for (String file : ((FileEventHandler) uploadTask.handler).getFilePaths()) {
                File f = new File(file);
                if (f.exists()) {
                    f.delete();
                }
            }
        }
    }

    /**
     * trace.log becomes trace-cloudMsg.zip, a.b.txt becomes a.b-cloudMsg.zip, and dump becomes
     * dump-cloudMsg.zip. .log becomes -cloudMsg.zip, and null or empty input gives "".
     */
    public static String toCloudMsgZipName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf(".");
        String zipFileName;
        if (index == -1) {
            zipFileName = fileName.concat("-cloudMsg.zip");
        } else {
            zipFileName = fileName.substring(0, index) + "-cloudMsg" + ".zip";
        }
        return zipFileName;
    }

    public static void sendUploadStatus(UploadReport uploadInfo) {
        if (GlobalState.debugEnabled) {
            DebugLogger.log(new String[]{"uploadInfo=" + uploadInfo});
        }
        // A report without a cloud id is logged but never sent.
        if (TextUtils.isEmpty(uploadInfo.cloudId)) return;
        int status = uploadInfo.status;
        String cloudId = uploadInfo.cloudId;
        String errorMessage = uploadInfo.errorMessage;
        long operateTime = uploadInfo.operateTime;
        String boundary = UploadConfig.boundary;
        HttpURLConnection connection = null;
        DataOutputStream stream = null;
        try {
            connection = (HttpURLConnection) new URL("https://mon.snssdk.com/monitor/collect/c/cloudcontrol/file")
                    .openConnection();
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            HashMap<String, String> headers = UploadConfig.headers;
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Header entries with an empty key or an empty value are skipped.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        connection.setRequestProperty(key, value);
                    }
                }
            }
            connection.connect();
            stream = new DataOutputStream(connection.getOutputStream());

            StringBuffer buffer = new StringBuffer();
            // Every part ends with CRLF, then --boundary, then CRLF, so the next part's header can
            // follow immediately; the last one ends with the closing --boundary--.
            buffer.append("--");
            buffer.append(boundary);
            buffer.append("\r\n");
            buffer.append("Content-Disposition: form-data; name=\"status\"\r\n\r\n" + status + "\r\n--" + boundary
                    + "\r\n");
            buffer.append("Content-Disposition: form-data; name=\"cid\"\r\n\r\n" + cloudId + "\r\n--" + boundary
                    + "\r\n");
            buffer.append("Content-Disposition: form-data; name=\"err_msg\"\r\n\r\n" + errorMessage + "\r\n--"
                    + boundary + "\r\n");
            AppContext.getInstance();
            // The aid, update_version_code and uid parts are sent with empty values.
            buffer.append("Content-Disposition: form-data; name=\"aid\"\r\n\r\n\r\n--" + boundary + "\r\n");
            AppContext.getInstance();
            buffer.append("Content-Disposition: form-data; name=\"update_version_code\"\r\n\r\n\r\n--" + boundary
                    + "\r\n");
            buffer.append("Content-Disposition: form-data; name=\"operate_time\"\r\n\r\n" + operateTime + "\r\n--"
                    + boundary + "\r\n");

            HashMap<String, String> extras = uploadInfo.extras;
            // && binds tighter than ||, so statuses 2 and 3 always write extras, while status 0
            // writes them only when non-empty. The buffer is flushed first and then cleared so
            // that no part is written twice.
            if (status == 2 || status == 3 || status == 0 && extras != null && !extras.isEmpty()) {
                stream.write(buffer.toString().getBytes());
                UploadConfig.writeParams(stream, extras);
                buffer.setLength(0);
            }
            AppContext.getInstance();
            stream.write(buffer.append("Content-Disposition: form-data; name=\"uid\"\r\n\r\n\r\n--" + boundary
                    + "--\r\n").toString().getBytes());
            stream.flush();
            stream.close();
            // 读取响应码以完成请求
            connection.getResponseCode();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The stream may already be closed at this point, and a second close is allowed.
            if (connection != null) {
                connection.disconnect();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
