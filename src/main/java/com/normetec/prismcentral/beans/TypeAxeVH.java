/*
 * Has no fields yet; serialization depends only on its serialVersionUID of 1.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Type d'axe VH.
 */
public class TypeAxeVH implements Serializable {

	private static final long serialVersionUID = 1L;
}
