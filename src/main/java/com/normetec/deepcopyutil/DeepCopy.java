/*
 * Copies an object graph by writing it to an in-memory byte array with Java serialization and
 * reading it back. Every reachable object must be serializable, and references shared inside the
 * graph stay shared in the copy.
 */
package com.normetec.deepcopyutil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Copie profonde d'un objet sérialisable, par un aller-retour de sérialisation.
 */
public final class DeepCopy {

	private DeepCopy() {
	}

	/** null pour null ; une erreur de sérialisation est levée en IllegalArgumentException. */
	@SuppressWarnings("unchecked")
	public static <T> T copy(T objet) {
		if (objet == null) {
			return null;
		}
		try {
			ByteArrayOutputStream octets = new ByteArrayOutputStream();
			ObjectOutputStream sortie = new ObjectOutputStream(octets);
			sortie.writeObject(objet);
			// Closing flushes the buffered object stream; without it, the byte array read on the
			// next line could be incomplete.
			sortie.close();
			ObjectInputStream entree = new ObjectInputStream(new ByteArrayInputStream(octets.toByteArray()));
			return (T) entree.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalArgumentException("Copie impossible de " + objet.getClass().getName(), e);
		}
	}
}
