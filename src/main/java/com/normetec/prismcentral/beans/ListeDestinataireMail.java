/*
 * Holds no fields yet; only the serialVersionUID of 1 shapes its serialized form.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Liste de destinataires de mails.
 */
public class ListeDestinataireMail implements Serializable {

	private static final long serialVersionUID = 1L;
}
