/*
 * Runs one UpdateTask behind a horizontal progress dialog and tells the listener when it ends. The
 * manager is the task's tracker: the first progress callback shows the dialog, completion
 * dismisses it, and cancelling the dialog cancels the task. Either path clears mAsyncTask, which
 * is what isWorking reports.
 */
package com.normetec.prismandroid.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.vue.util.PrismUtils;

/** Task manager de la mise à jour.
 *
 */
public final class UpdateTaskManager implements IProgressTracker, DialogInterface.OnCancelListener {

	private final OnUpdateTaskCompleteListener mTaskCompleteListener;
	private UpdateTask mAsyncTask;
	private final ProgressDialog mProgressDialog;
	
	public UpdateTaskManager(Context context, OnUpdateTaskCompleteListener completeListener) {
		
		mTaskCompleteListener = completeListener;
				
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setCancelable(true);
		mProgressDialog.setOnCancelListener(this);
		mProgressDialog.setTitle(R.string.updating);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setCanceledOnTouchOutside(false);
	}

	public void setupTask(UpdateTask asyncTask) {
		mAsyncTask = asyncTask;
		if(mProgressDialog != null){
			// A task flagged initialiser cannot be cancelled from the dialog.
			if(mAsyncTask.initialiser){
				mProgressDialog.setCancelable(false);
			}else{
				mProgressDialog.setCancelable(true);
			}
		}
		// Attaching before execute triggers onProgress at once, so the dialog shows before any
		// data arrives.
		mAsyncTask.setProgressTracker(this);
		mAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}
	
    @Override
    public void onProgress(int progress) {
    	if (!mProgressDialog.isShowing()) {
    		PrismUtils.afficherDialog(mProgressDialog);
    	}
		mProgressDialog.setProgress(progress);
    }

	@Override
	public void onCancel(DialogInterface dialog) {
		try {
			// Cancel the task
			mAsyncTask.cancel(true);
			// The cancelled task drops its tracker, so onComplete never comes; the listener is
			// told here, and the task's result is still null.
			mTaskCompleteListener.onUpdateTaskComplete(mAsyncTask);
		}
		catch (Exception ex) {
			Log.e("MAJ", "MAJ", ex);
		}
		
		mAsyncTask = null;
	}

	@Override
	public void onComplete() {
		try {
			mProgressDialog.dismiss();
		}
		catch (Throwable th) {
			Log.e("UPDATE_TASK", "DISMISS ERR PROGRSSBAR", th);
		}
		
		mTaskCompleteListener.onUpdateTaskComplete(mAsyncTask);
		mAsyncTask = null;
	}
	
	public Object retainTask() {
		// Detaching stops callbacks into this manager's dialog; handleRetainedTask on a new
		// manager reattaches the task and replays its progress and any completion.
		if (mAsyncTask != null) {
			mAsyncTask.setProgressTracker(null);
		}
		return mAsyncTask;
	}

	public void handleRetainedTask(Object retainObject) {
		if (retainObject instanceof UpdateTask) {
			mAsyncTask = (UpdateTask) retainObject;
			mAsyncTask.setProgressTracker(this);
		}
	}

	public boolean isWorking() {
		return mAsyncTask != null;
	}

	@Override
	public void onComplete(UpdateCartoTask updateCartoTask) {
		onComplete();
	}

	/**
	 * Does nothing: for this task type the dialog stays open and the listener isn't called.
	 */
	@Override
	public void onComplete(UpdateDocumentTask updateDocumentTask) {
	}
}
