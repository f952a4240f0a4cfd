/*
 * Holds no fields yet, so only its fixed serialVersionUID of 1 defines the serialized form.
 */
package com.normetec.prismbirtbean;

import java.io.Serializable;

/**
 * Ligne d'évènement d'une synthèse de patrouille.
 */
public class SynthesePatrouilleEvenementBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
