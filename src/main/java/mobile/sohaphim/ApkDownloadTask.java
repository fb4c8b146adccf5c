/*
 * Downloads an APK from the first URL into the app's own external downloads folder as
 * videoapp.apk, reports percentage progress, then opens the package installer on that file.
 * onPreExecute shows the activity's download dialog, doInBackground streams the file and starts
 * the installer, onProgressUpdate moves the dialog's bar, and onPostExecute dismisses the dialog.
 * setContext must be called before execute, because doInBackground uses context for the folder and
 * for starting the installer. The activity is used only for the dialog.
 */
package mobile.sohaphim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ApkDownloadTask extends AsyncTask<String, String, String> {
	/**
	 * Null until setContext is called; doInBackground reads it for both the folder path and
	 * startActivity.
	 */
	private Context context;
	final MainActivity activity;

	public ApkDownloadTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			URL url = new URL(urls[0]);
			URLConnection conexion = url.openConnection();
			conexion.connect();
			// this will be useful so that you can show a tipical 0-100% progress bar
			int lenghtOfFile = conexion.getContentLength();

			// download the file
			InputStream input = new BufferedInputStream(url.openStream());

			// The app's own folder, not the shared one, so that other apps can't swap the file
			String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()
					+ "/";
			File folder = new File(path);
			folder.mkdirs();

			// Any earlier copy is deleted first, so the new download fully replaces it.
			File file = new File(folder, "videoapp.apk");
			if (file.exists()) {
				file.delete();
			}

			OutputStream output = new FileOutputStream(file);

			byte data[] = new byte[1024];

			long total = 0;

			int count;
			// Progress is bytes so far over the reported length; total is a long, so total*100
			// cannot overflow int. For example, 512000 of 1024000 bytes sends "50", which
			// onProgressUpdate parses back to an int.
			while ((count = input.read(data)) != -1) {
				total += count;
				// publishing the progress....
				// After this onProgressUpdate will be called
				publishProgress("" + (int) ((total * 100) / lenghtOfFile));

				// writing data to file
				output.write(data, 0, count);
			}

			// flushing output
			output.flush();

			// closing streams
			output.close();
			input.close();

			/** Install da app **/
			File toInstall = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/"
					+ "videoapp.apk");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(toInstall), "application/vnd.android.package-archive");
			// Android requires NEW_TASK when an activity is started from a context that is not
			// itself an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			// Any failure in the download or the install launch ends here, and the task still
			// returns normally, so onPostExecute runs and the dialog is dismissed.
			Log.e("UpdateAPPVideoApp", "Update error! " + e.getMessage());
		}
		return null;
	}

	/**
	 * Before starting background thread Show Progress Bar Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showDownloadDialog();
	}

	/**
	 * Updating progress bar
	 * */
	protected void onProgressUpdate(String... progress) {
		// setting progress percentage
		activity.downloadDialog.setProgress(Integer.parseInt(progress[0]));
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	@Override
	protected void onPostExecute(String file_url) {
		// dismiss the dialog after the file was downloaded
		activity.downloadDialog.dismiss();
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
