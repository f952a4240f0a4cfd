/*
 * Lets a nature or a multiple field hand out its Champ list through one shared method.
 */
package com.normetec.prismandroid.model.evenements;

import com.normetec.prismandroid.model.evenements.champs.Champ;

import java.util.List;

/**
 * Ce qui porte une liste de champs (une nature, un champ multiple).
 */
public interface ConteneurDeChamp {

	List<Champ> getChamps();
}
