/*
 * Has no fields yet, so serialization depends only on the serialVersionUID of 1.
 */
package com.normetec.prismbirtbean;

import java.io.Serializable;

/**
 * Cumul d'une synthèse des visées.
 */
public class SyntheseViseeBeanCumul implements Serializable {

	private static final long serialVersionUID = 1L;
}
