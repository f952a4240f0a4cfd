/*
 * Has no fields yet, so only the serialVersionUID of 1 defines its serialized form.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Main courante d'information générale.
 */
public class MCIG implements Serializable {

	private static final long serialVersionUID = 1L;
}
