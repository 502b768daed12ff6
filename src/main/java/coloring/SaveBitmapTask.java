/*
 * Writes a bitmap as a PNG into a fixed folder under external storage on a background thread, then
 * reports the outcome to a ColoringCallback on the main thread. execute takes the bitmap as its
 * first parameter and a file base name as its second. doInBackground returns a status string,
 * which onPostExecute turns into a full path or null for the listener's onSaved.
 */
package coloring;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class SaveBitmapTask extends AsyncTask {
    public ColoringCallback listener;
    public String outputDir;
    public String fileName;

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap bitmap = (Bitmap) params[0];
        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        int appCode = FruitApplication.appCode;
        // outputDir and fileName are kept in fields so onPostExecute can rebuild the full path; a
        // base name of apple gives the storage root plus /Documents/kidsapp/coloring/apple.png.
        this.outputDir = storagePath + "/Documents/kidsapp/coloring/";
        File directory = new File(this.outputDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        this.fileName = params[1] + ".png";
        File outputFile = new File(directory, this.fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            return "SUCCESS";
        } catch (Exception e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    String message = e2.getMessage();
                    Objects.requireNonNull(message);
                    Log.e("e1", message);
                }
            }
            String message2 = e.getMessage();
            Objects.requireNonNull(message2);
            Log.e("e", message2);
            return "FAILED";
        }
    }

    @Override
    public final void onPostExecute(Object output) {
        super.onPostExecute(output);
        if ("SUCCESS".equals(output)) {
            ColoringCallback coloringCallback = this.listener;
            if (coloringCallback != null) {
                coloringCallback.onSaved(this.outputDir + this.fileName);
                return;
            }
            return;
        }
        ColoringCallback coloringCallback2 = this.listener;
        if (coloringCallback2 != null) {
            coloringCallback2.onSaved(null);
        }
    }
}
