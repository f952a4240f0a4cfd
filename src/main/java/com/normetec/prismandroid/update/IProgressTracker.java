/*
 * Callback for update tasks: onProgress reports the advance, and the onComplete overloads tell the
 * receiver which task finished.
 */
package com.normetec.prismandroid.update;

/** Suivi de l'avancement d'une tâche de mise à jour.
 *
 */
public interface IProgressTracker {

	void onProgress(int progress);

	void onComplete();

	void onComplete(UpdateCartoTask updateCartoTask);

	void onComplete(UpdateDocumentTask updateDocumentTask);
}
