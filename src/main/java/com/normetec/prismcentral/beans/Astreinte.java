/*
 * Plain mutable holder for one on-call period: the user, the delegation and centre it covers, a
 * start and an end timestamp, and a type string. It has getters and setters only and does no
 * validation or defaulting.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Période d'astreinte d'un agent sur une délégation et un centre (vides : toutes).
 */
public class Astreinte implements Serializable {

	private static final long serialVersionUID = 1L;
	private String delegation;
	private String centre;
	/**
	 * Nothing ties start to end, so a start after the end is stored as given; both are 0 until
	 * set.
	 */
	private long timestampStart;
	private long timestampEnd;
	/**
	 * setUser stores the caller's object itself, so later changes made through that reference show
	 * up here.
	 */
	private PrismCentralUser user;
	private String typeAstreinte;

	public String getDelegation() {
		return delegation;
	}

	public void setDelegation(String delegation) {
		this.delegation = delegation;
	}

	public String getCentre() {
		return centre;
	}

	public void setCentre(String centre) {
		this.centre = centre;
	}

	public long getTimestampStart() {
		return timestampStart;
	}

	public void setTimestampStart(long timestampStart) {
		this.timestampStart = timestampStart;
	}

	public long getTimestampEnd() {
		return timestampEnd;
	}

	public void setTimestampEnd(long timestampEnd) {
		this.timestampEnd = timestampEnd;
	}

	public PrismCentralUser getUser() {
		return user;
	}

	public void setUser(PrismCentralUser user) {
		this.user = user;
	}

	public String getTypeAstreinte() {
		return typeAstreinte;
	}

	public void setTypeAstreinte(String typeAstreinte) {
		this.typeAstreinte = typeAstreinte;
	}
}
