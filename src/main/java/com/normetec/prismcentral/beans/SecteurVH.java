/*
 * Holds no fields yet, so only the serialVersionUID of 1 defines its serialized form.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Secteur d'un axe VH.
 */
public class SecteurVH implements Serializable {

	private static final long serialVersionUID = 1L;
}
