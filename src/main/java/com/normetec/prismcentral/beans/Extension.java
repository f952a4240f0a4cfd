/*
 * Has no fields yet, so serialization depends only on its serialVersionUID of 1.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Extension de publication.
 */
public class Extension implements Serializable {

	private static final long serialVersionUID = 1L;
}
