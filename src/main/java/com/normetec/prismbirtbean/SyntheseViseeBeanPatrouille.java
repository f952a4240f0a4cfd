/*
 * Holds no fields yet; only the serialVersionUID of 1 shapes what gets serialized.
 */
package com.normetec.prismbirtbean;

import java.io.Serializable;

/**
 * Patrouille d'une synthèse des visées.
 */
public class SyntheseViseeBeanPatrouille implements Serializable {

	private static final long serialVersionUID = 1L;
}
