/*
 * Plain data holder for a road zone: a code, a label and a zone category, with a nested enum that
 * maps stored integer codes to categories and falls back to INDEFINI.
 */
package com.normetec.prismandroid.model;

import java.util.ArrayList;
import java.util.List;

public class ZoneRoutiere {

	private String	code;
	private String	libelle;
	private EnumTypeZone type;
	
	
	public enum EnumTypeZone {
		INDEFINI(-1), AUTRE(0), CONSEIL_DEPARTEMENTAL(1), DIR(2), AUTOROUTE_PRIVE(3), METROPOLE(4);

		/**
		 * The static block fills this with each constant's integer in declaration order: -1, 0, 1,
		 * 2, 3, 4.
		 */
		public final static List<Integer> VALUES = new ArrayList<Integer>();
		
		static {
			for (EnumTypeZone type : values()) {
				VALUES.add(type.type);
			}
		}
		
		/**
		 * Scans the constants one by one, so an unmatched code such as 7 yields INDEFINI rather
		 * than null.
		 */
		public static EnumTypeZone fromType(int type) {
			for (EnumTypeZone item : values()) {
				if (item.type == type) {
					return item;
				}
			}
			
			return EnumTypeZone.INDEFINI;
		}
		
		private int type;

		private EnumTypeZone(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
		
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public EnumTypeZone getType() {
		return type;
	}

	public void setType(EnumTypeZone type) {
		this.type = type;
	}
	
	
}
