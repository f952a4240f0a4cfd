package com.normetec.prismandroid.vue.util;

/**
 * Marque les entrées constantes d'une liste (invite, séparateur) : elles ne sont pas un choix.
 */
public interface ChoixSelectionConst {
}
