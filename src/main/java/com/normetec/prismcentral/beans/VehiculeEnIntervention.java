/*
 * Holds no fields yet, so only the serialVersionUID of 1 shapes its serialized form.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Véhicule en intervention.
 */
public class VehiculeEnIntervention implements Serializable {

	private static final long serialVersionUID = 1L;
}
