/*
 * Points to a Nature and to the index of one entry in that nature's description list. Code and
 * module code are read through the nature, and the label comes from the indexed description entry.
 * Equality and hash use the nature's code only, so several shortcuts to one nature, whatever their
 * index, equal each other and the nature.
 */
package com.normetec.prismandroid.model.evenements;

/**
 * Raccourci vers une nature dont la description est déjà choisie ; il porte le libellé de cette
 * description.
 */
public class RaccourciNature implements NatureOuRaccourci {

	private static final long serialVersionUID = 1L;
	private Nature nature;
	private int indexDescription;

	public RaccourciNature(Nature nature, int indexDescription) {
		this.nature = nature;
		this.indexDescription = indexDescription;
	}

	public Nature getNature() {
		return nature;
	}

	public int getIndexDescription() {
		return indexDescription;
	}

	@Override
	public String getCode() {
		return nature.getCode();
	}

	@Override
	public int getCodeMM() {
		return nature.getCodeMM();
	}

	/** La description choisie ; le libellé de la nature quand elle n'existe pas. */
	@Override
	public String getLabel() {
		// Falls back to the nature label when the index is negative or past the end, e.g. index 3
		// with two entries.
		if (nature.getDescription() != null && nature.getDescription().getValeurs() != null && indexDescription >= 0
				&& indexDescription < nature.getDescription().getValeurs().size()) {
			return nature.getDescription().getValeurs().get(indexDescription);
		}
		return nature.getLabel();
	}

	/** Égal à une nature ou à un raccourci de même code, ou au code lui-même. */
	@Override
	public boolean equals(Object o) {
		if (o instanceof NatureOuRaccourci) {
			return getCode() != null && getCode().equals(((NatureOuRaccourci) o).getCode());
		}
		return o != null && o.toString().equals(getCode());
	}

	@Override
	public int hashCode() {
		return getCode() == null ? 0 : getCode().hashCode();
	}

	@Override
	public String toString() {
		return getLabel();
	}
}
