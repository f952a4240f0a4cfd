/*
 * Serializable class with no fields, so an instance carries no data of its own.
 */
package com.normetec.prismandroid.model.tunnel;

import java.io.Serializable;

/**
 * Point particulier d'un tube de tunnel.
 */
public class PointParticulier implements Serializable {

	private static final long serialVersionUID = 1L;
}
