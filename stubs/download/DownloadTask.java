/* Stand-in: Facebook SDK's FileDownloadTask: downloads a URL to a file in the background, then calls back on the main thread. */
package download;

import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@SuppressWarnings("deprecation")
public class DownloadTask extends AsyncTask<String, Void, Boolean> {
    private final String url;
    private final File file;
    private final Callback callback;

    public DownloadTask(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Calls back only when the download succeeded. */
    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            callback.loadRuleFile(file);
        }
    }

    public interface Callback {
        void loadRuleFile(File file);
    }
}
