/*
 * SynthesePatrouilleBirt is built over a bean and three row lists, and it writes its counters into
 * that same bean. The first test reads them from the bean it passed in, and the second through
 * getSynthesePatrouille. The counts show which list feeds each counter.
 */
package com.normetec.prismbirtbean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Les compteurs de la synthèse de patrouille viennent de ses listes : interventions déclenchées,
 * relevés du réseau, ou à défaut les évènements.
 */
public class SynthesePatrouilleBirtTest {

	/**
	 * A mutable list holding one shared row nombre times, since only the count matters here.
	 */
	private static <T> List<T> lignes(int nombre, T ligne) {
		return new ArrayList<T>(Collections.nCopies(nombre, ligne));
	}

	@Test
	public void compteursDesLignes() {
		SynthesePatrouilleBean synthese = new SynthesePatrouilleBean();
		// With 2 network, 3 intervention and 5 event rows, readings come out as 2. Event rows are
		// therefore not counted while network rows exist.
		new SynthesePatrouilleBirt(synthese, lignes(2, new SynthesePatrouilleReseauBean()),
				lignes(3, new SynthesePatrouilleInterventionVHBean()), lignes(5, new SynthesePatrouilleEvenementBean()));
		assertEquals(3, synthese.getDeclenchementIntervention());
		assertEquals(2, synthese.getNbReleve());
	}

	@Test
	public void relevesDesEvenementsSansReseau() {
		SynthesePatrouilleBean synthese = new SynthesePatrouilleBean();
		// With no network rows, the 5 event rows become the reading count, and the empty
		// intervention list gives 0.
		SynthesePatrouilleBirt birt = new SynthesePatrouilleBirt(synthese, new ArrayList<SynthesePatrouilleReseauBean>(),
				new ArrayList<SynthesePatrouilleInterventionVHBean>(), lignes(5, new SynthesePatrouilleEvenementBean()));
		assertEquals(0, birt.getSynthesePatrouille().getDeclenchementIntervention());
		assertEquals(5, birt.getSynthesePatrouille().getNbReleve());
	}
}
