/*
 * Lets callers read and write a primary and a secondary CCH string on any winter-service data
 * type.
 */
package com.normetec.prismandroid.model;

/**
 * Donnée de viabilité hivernale portant des conditions de circulation (CCH).
 */
public interface IDonneeVH {

	String getCch();

	void setCch(String cch);

	String getCch2();

	void setCch2(String cch2);
}
