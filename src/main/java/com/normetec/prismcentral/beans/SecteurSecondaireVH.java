/*
 * Has no fields yet; its serialized form rests only on the serialVersionUID of 1.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Secteur secondaire d'un axe VH.
 */
public class SecteurSecondaireVH implements Serializable {

	private static final long serialVersionUID = 1L;
}
