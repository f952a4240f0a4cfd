package com.normetec.prismandroid.update;

/** Tâche de mise à jour des documents : nommée par UpdateTaskManager seulement.
 *
 */
public class UpdateDocumentTask extends UpdateTask {
}
