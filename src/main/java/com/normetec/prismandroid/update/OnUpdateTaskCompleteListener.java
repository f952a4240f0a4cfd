/*
 * Single callback that receives the task that ended, so one listener can serve several tasks.
 */
package com.normetec.prismandroid.update;

/** Averti à la fin (ou à l'annulation) d'une tâche de mise à jour.
 *
 */
public interface OnUpdateTaskCompleteListener {

	void onUpdateTaskComplete(UpdateTask task);
}
