/*
 * Subclass of DefaultHttpClient that adds nothing and uses its default settings. HttpCommunication
 * creates one of these for each request.
 */
package com.normetec.prismandroid.service;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Client HTTP de l'application (échanges avec le serveur central, téléchargements des mises à
 * jour).
 */
public class MyHttpClient extends DefaultHttpClient {

	public MyHttpClient() {
		super();
	}
}
