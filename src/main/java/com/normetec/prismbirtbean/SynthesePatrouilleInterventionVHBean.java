/*
 * Has no fields yet; its serialized form rests only on the fixed serialVersionUID of 1.
 */
package com.normetec.prismbirtbean;

import java.io.Serializable;

/**
 * Ligne d'intervention VH d'une synthèse de patrouille.
 */
public class SynthesePatrouilleInterventionVHBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
